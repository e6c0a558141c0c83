-- Schema and sample data of the bundled database assets/spk.db; the build turns this file into it.
CREATE TABLE android_metadata (locale TEXT DEFAULT 'en_US');
INSERT INTO android_metadata VALUES ('en_US');

-- Classification tables: digit is '0' for a category row, else the code's number of digits.
CREATE TABLE kbli2015 (_id INTEGER PRIMARY KEY, kategori TEXT, kode TEXT, judul TEXT, deskripsi TEXT, digit TEXT);
CREATE TABLE kbli2009 (_id INTEGER PRIMARY KEY, kategori TEXT, kode TEXT, judul TEXT, deskripsi TEXT, digit TEXT);
CREATE TABLE kbli2005 (_id INTEGER PRIMARY KEY, kategori TEXT, kode TEXT, judul TEXT, deskripsi TEXT, digit TEXT);
CREATE TABLE kbkibarang (_id INTEGER PRIMARY KEY, kategori TEXT, kode TEXT, judul TEXT, deskripsi TEXT, digit TEXT);
CREATE TABLE kbkijasa (_id INTEGER PRIMARY KEY, kategori TEXT, kode TEXT, judul TEXT, deskripsi TEXT, digit TEXT);
CREATE TABLE kbji2002 (_id INTEGER PRIMARY KEY, kategori TEXT, kode TEXT, judul TEXT, deskripsi TEXT, digit TEXT);
CREATE TABLE kbji2014 (_id INTEGER PRIMARY KEY, kategori TEXT, kode TEXT, judul TEXT, deskripsi TEXT, digit TEXT);
CREATE TABLE isic_rev_4 (_id INTEGER PRIMARY KEY, kategori TEXT, kode TEXT, judul TEXT, deskripsi TEXT, digit TEXT);
CREATE TABLE kki (_id INTEGER PRIMARY KEY, kategori TEXT, kode TEXT, judul TEXT, deskripsi TEXT, digit TEXT);
CREATE TABLE hs2012 (_id INTEGER PRIMARY KEY, kategori TEXT, kode TEXT, judul TEXT, deskripsi TEXT, digit TEXT);

INSERT INTO kbli2015 (kategori, kode, judul, deskripsi, digit) VALUES
('A', 'A', 'Pertanian, Kehutanan dan Perikanan', 'Kategori ini mencakup pemanfaatan sumber daya alam tumbuhan dan hewan.', '0'),
('C', 'C', 'Industri Pengolahan', 'Kategori ini mencakup kegiatan pengubahan bahan menjadi produk baru.', '0'),
('A', '01', 'Pertanian Tanaman, Peternakan, Perburuan dan Kegiatan YBDI', 'Golongan pokok ini mencakup pertanian tanaman dan peternakan.', '2'),
('A', '011', 'Pertanian Tanaman Semusim', 'Golongan ini mencakup penanaman tanaman yang tidak berlangsung lebih dari dua musim panen.', '3'),
('A', '0111', 'Pertanian Serealia (Bukan Padi), Aneka Kacang dan Biji-Bijian Penghasil Minyak', 'Subgolongan ini mencakup penanaman jagung, gandum dan serealia lain selain padi.', '4'),
('A', '01111', 'Pertanian Jagung', 'Kelompok ini mencakup usaha pertanian jagung mulai dari pengolahan lahan sampai panen.', '5'),
('A', '01112', 'Pertanian Gandum', 'Kelompok ini mencakup usaha pertanian gandum mulai dari pengolahan lahan sampai panen.', '5'),
('A', '0112', 'Pertanian Padi', 'Subgolongan ini mencakup usaha pertanian padi sawah dan padi ladang.', '4'),
('A', '01121', 'Pertanian Padi Hibrida', 'Kelompok ini mencakup usaha pertanian padi hibrida dan pembibitannya.', '5'),
('A', '01122', 'Pertanian Padi Inbrida', 'Kelompok ini mencakup usaha pertanian padi inbrida dan pembibitannya.', '5'),
('C', '10', 'Industri Makanan', 'Golongan pokok ini mencakup pengolahan hasil pertanian menjadi makanan.', '2'),
('C', '106', 'Industri Penggilingan Padi-Padian, Tepung dan Pati', 'Golongan ini mencakup penggilingan padi dan pembuatan tepung.', '3'),
('C', '1063', 'Industri Penggilingan Padi dan Penyosohan Beras', 'Subgolongan ini mencakup penggilingan padi menjadi beras.', '4'),
('C', '10631', 'Industri Penggilingan Padi dan Penyosohan Beras', 'Kelompok ini mencakup usaha pengupasan, pembersihan dan penyosohan beras.', '5'),
('C', '107', 'Industri Makanan Lainnya', 'Golongan ini mencakup pembuatan roti, gula, kakao dan makanan lain.', '3'),
('C', '1071', 'Industri Produk Roti dan Kue', 'Subgolongan ini mencakup pembuatan roti dan kue.', '4'),
('C', '10710', 'Industri Produk Roti dan Kue', 'Kelompok ini mencakup pembuatan roti tawar, roti manis dan kue basah maupun kering.', '5');

INSERT INTO kbli2009 (kategori, kode, judul, deskripsi, digit) VALUES
('A', 'A', 'Pertanian, Kehutanan dan Perikanan', 'Kategori ini mencakup pemanfaatan sumber daya alam tumbuhan dan hewan.', '0'),
('C', 'C', 'Industri Pengolahan', 'Kategori ini mencakup kegiatan pengubahan bahan menjadi produk baru.', '0'),
('F', 'F', 'Konstruksi', 'Kategori ini mencakup pekerjaan konstruksi umum dan khusus.', '0'),
('A', '01', 'Pertanian Tanaman, Peternakan, Perburuan dan Kegiatan YBDI', 'Golongan pokok ini mencakup pertanian tanaman dan peternakan.', '2'),
('A', '011', 'Pertanian Tanaman Semusim', 'Golongan ini mencakup penanaman tanaman semusim.', '3'),
('A', '0111', 'Pertanian Serealia (Bukan Padi), Aneka Kacang dan Biji-Bijian Penghasil Minyak', 'Subgolongan ini mencakup penanaman jagung dan gandum.', '4'),
('A', '01111', 'Pertanian Jagung', 'Kelompok ini mencakup usaha pertanian jagung.', '5'),
('A', '01112', 'Pertanian Gandum', 'Kelompok ini mencakup usaha pertanian gandum.', '5'),
('A', '0112', 'Pertanian Padi', 'Subgolongan ini mencakup usaha pertanian padi.', '4'),
('A', '01120', 'Pertanian Padi', 'Kelompok ini mencakup usaha pertanian padi sawah dan padi ladang.', '5'),
('C', '10', 'Industri Makanan', 'Golongan pokok ini mencakup pengolahan hasil pertanian menjadi makanan.', '2'),
('C', '107', 'Industri Makanan Lainnya', 'Golongan ini mencakup pembuatan roti dan makanan lain.', '3'),
('C', '1071', 'Industri Produk Roti dan Kue', 'Subgolongan ini mencakup pembuatan roti dan kue.', '4'),
('C', '10711', 'Industri Produk Roti', 'Kelompok ini mencakup pembuatan roti tawar dan roti manis.', '5'),
('C', '10712', 'Industri Kue Basah', 'Kelompok ini mencakup pembuatan kue basah.', '5'),
('F', '41', 'Konstruksi Gedung', 'Golongan pokok ini mencakup konstruksi gedung.', '2'),
('F', '410', 'Konstruksi Gedung', 'Golongan ini mencakup konstruksi gedung tempat tinggal dan bukan tempat tinggal.', '3'),
('F', '4101', 'Konstruksi Gedung', 'Subgolongan ini mencakup konstruksi gedung.', '4'),
('F', '41011', 'Konstruksi Gedung Tempat Tinggal', 'Kelompok ini mencakup pembangunan rumah dan apartemen.', '5'),
('F', '41012', 'Konstruksi Gedung Perkantoran', 'Kelompok ini mencakup pembangunan gedung kantor.', '5');

INSERT INTO kbli2005 (kategori, kode, judul, deskripsi, digit) VALUES
('A', '01111', 'Pertanian Padi', 'Kelompok ini mencakup usaha pertanian padi.', '5'),
('A', '01112', 'Pertanian Jagung dan Gandum', 'Kelompok ini mencakup usaha pertanian jagung dan gandum.', '5'),
('A', '01119', 'Pertanian Serealia Lainnya', 'Kelompok ini mencakup usaha pertanian serealia lainnya.', '5');

INSERT INTO kbkibarang (kategori, kode, judul, deskripsi, digit) VALUES
('0', '0', 'Hasil Pertanian, Kehutanan, dan Perikanan', 'Seksi ini mencakup hasil pertanian, kehutanan dan perikanan.', '0'),
('2', '2', 'Produk Makanan, Minuman, dan Tembakau; Tekstil, Pakaian dan Produk Kulit', 'Seksi ini mencakup produk makanan dan tekstil.', '0'),
('0', '01', 'Produk Pertanian, Hortikultura dan Perkebunan', 'Divisi ini mencakup produk pertanian.', '2'),
('0', '011', 'Serealia', 'Kelompok ini mencakup serealia.', '3'),
('0', '0111', 'Gandum', 'Kelas ini mencakup gandum.', '4'),
('0', '01111', 'Gandum, Benih', 'Subkelas ini mencakup gandum untuk benih.', '5'),
('0', '011110', 'Gandum untuk Benih', 'Mencakup gandum untuk benih.', '6'),
('0', '0111100', 'Benih Gandum', 'Mencakup benih gandum.', '7'),
('0', '0111101', 'Benih Gandum Hibrida', 'Mencakup benih gandum hibrida.', '7'),
('0', '01111000', 'Benih Gandum Durum', 'Mencakup benih gandum durum.', '8'),
('0', '011110000', 'Benih Gandum Durum Bersertifikat', 'Mencakup benih gandum durum bersertifikat.', '9'),
('0', '0111100001', 'Benih Gandum Durum Bersertifikat Unggul', 'Mencakup benih gandum durum bersertifikat unggul.', '10'),
('0', '0111100002', 'Benih Gandum Durum Bersertifikat Lainnya', 'Mencakup benih gandum durum bersertifikat lainnya.', '10'),
('2', '23', 'Produk Penggilingan Padi-Padian', 'Divisi ini mencakup produk penggilingan.', '2');

INSERT INTO kbkijasa (kategori, kode, judul, deskripsi, digit) VALUES
('5', '5', 'Konstruksi dan Jasa Konstruksi', 'Seksi ini mencakup konstruksi dan jasa konstruksi.', '0'),
('6', '6', 'Jasa Perdagangan Distribusi; Akomodasi; Jasa Makanan dan Minuman; Transportasi', 'Seksi ini mencakup jasa distribusi.', '0'),
('5', '54', 'Jasa Konstruksi', 'Divisi ini mencakup jasa konstruksi.', '2'),
('5', '541', 'Jasa Konstruksi Gedung', 'Kelompok ini mencakup jasa konstruksi gedung.', '3'),
('5', '5411', 'Jasa Konstruksi Gedung Tempat Tinggal', 'Kelas ini mencakup jasa konstruksi gedung tempat tinggal.', '4'),
('5', '54111', 'Jasa Konstruksi Gedung Tempat Tinggal Satu dan Dua Unit', 'Mencakup jasa konstruksi rumah tinggal satu dan dua unit.', '5'),
('5', '54112', 'Jasa Konstruksi Gedung Tempat Tinggal Multi Unit', 'Mencakup jasa konstruksi rumah susun dan apartemen.', '5'),
('6', '63', 'Jasa Akomodasi, Jasa Makanan dan Minuman', 'Divisi ini mencakup jasa akomodasi.', '2');

INSERT INTO kbji2002 (kategori, kode, judul, deskripsi, digit) VALUES
('2', '2', 'Tenaga Profesional', 'Golongan pokok ini mencakup pekerjaan profesional.', '0'),
('3', '3', 'Teknisi dan Asisten Tenaga Profesional', 'Golongan pokok ini mencakup pekerjaan teknisi dan asisten.', '0'),
('2', '22', 'Tenaga Profesional Ilmu Hayat dan Kesehatan', 'Sub golongan pokok ini mencakup profesional kesehatan.', '2'),
('2', '222', 'Tenaga Profesional Kesehatan (Kecuali Perawat)', 'Golongan ini mencakup dokter dan dokter gigi.', '3'),
('2', '2221', 'Dokter', 'Mencakup dokter yang mendiagnosa dan mengobati penyakit.', '4'),
('2', '2222', 'Dokter Gigi', 'Mencakup dokter yang merawat gigi dan mulut.', '4'),
('2', '223', 'Tenaga Profesional Perawat dan Bidan', 'Golongan ini mencakup perawat dan bidan profesional.', '3'),
('2', '2230', 'Tenaga Perawat dan Bidan Profesional', 'Mencakup perawat dan bidan profesional.', '4'),
('3', '32', 'Asisten Tenaga Profesional Ilmu Hayat dan Kesehatan', 'Sub golongan pokok ini mencakup asisten kesehatan.', '2'),
('3', '323', 'Asisten Perawat dan Bidan', 'Golongan ini mencakup asisten perawat dan bidan.', '3'),
('3', '3231', 'Asisten Perawat', 'Mencakup asisten perawat.', '4');

INSERT INTO kbji2014 (kategori, kode, judul, deskripsi, digit) VALUES
('1', '1', 'Manajer', 'Golongan pokok ini mencakup pekerjaan manajer.', '0'),
('2', '2', 'Profesional', 'Golongan pokok ini mencakup pekerjaan profesional.', '0'),
('2', '22', 'Profesional Kesehatan', 'Sub golongan pokok ini mencakup profesional kesehatan.', '2'),
('2', '221', 'Dokter', 'Golongan ini mencakup dokter umum dan spesialis.', '3'),
('2', '2211', 'Dokter Umum', 'Mencakup dokter umum.', '4'),
('2', '22111', 'Dokter Umum di Rumah Sakit', 'Mencakup dokter umum yang bekerja di rumah sakit.', '5'),
('2', '22112', 'Dokter Umum di Puskesmas', 'Mencakup dokter umum yang bekerja di puskesmas.', '5'),
('2', '221111', 'Dokter Umum Rawat Inap', 'Mencakup dokter umum yang menangani rawat inap.', '6'),
('2', '2212', 'Dokter Spesialis', 'Mencakup dokter spesialis.', '4'),
('2', '222', 'Profesional Perawat dan Bidan', 'Golongan ini mencakup perawat dan bidan profesional.', '3'),
('2', '2221', 'Profesional Perawat', 'Mencakup perawat profesional.', '4'),
('1', '11', 'Pimpinan Eksekutif, Pejabat Senior dan Anggota Legislatif', 'Sub golongan pokok ini mencakup pimpinan eksekutif.', '2');

INSERT INTO isic_rev_4 (kategori, kode, judul, deskripsi, digit) VALUES
('A', '0111', 'Growing of cereals (except rice), leguminous crops and oil seeds', 'Includes growing of wheat and maize.', '4'),
('A', '0112', 'Growing of rice', 'Includes growing of rice.', '4'),
('C', '1071', 'Manufacture of bakery products', 'Includes manufacture of bread and cakes.', '4'),
('C', '1079', 'Manufacture of other food products n.e.c.', 'Includes manufacture of other food products.', '4'),
('F', '4100', 'Construction of buildings', 'Includes construction of residential and non-residential buildings.', '4');

INSERT INTO kki (kategori, kode, judul, deskripsi, digit) VALUES
('0', '011110001', 'Gandum untuk Benih', 'Komoditas gandum untuk benih.', '9'),
('0', '011110002', 'Gandum Lainnya', 'Komoditas gandum lainnya.', '9'),
('5', '4100001', 'Jasa Konstruksi Gedung Tempat Tinggal', 'Komoditas jasa konstruksi gedung tempat tinggal.', '7'),
('5', '4100002', 'Jasa Konstruksi Gedung Bukan Tempat Tinggal', 'Komoditas jasa konstruksi gedung bukan tempat tinggal.', '7');

INSERT INTO hs2012 (kategori, kode, judul, deskripsi, digit) VALUES
('II', '1001190000', 'Gandum durum, selain benih', 'Pos 10.01: gandum dan meslin.', '10'),
('II', '1001990010', 'Gandum lainnya, untuk konsumsi manusia', 'Pos 10.01: gandum dan meslin.', '10');

-- Full-text copies that the keyword search matches against.
CREATE VIRTUAL TABLE kbli2015_fts3 USING fts3(_id, kategori, kode, judul, deskripsi, digit);
CREATE VIRTUAL TABLE kbli2009_fts3 USING fts3(_id, kategori, kode, judul, deskripsi, digit);
CREATE VIRTUAL TABLE kbki_barang_fts3 USING fts3(_id, kategori, kode, judul, deskripsi, digit);
CREATE VIRTUAL TABLE kbki_jasa_fts3 USING fts3(_id, kategori, kode, judul, deskripsi, digit);
CREATE VIRTUAL TABLE kbji2002_fts3 USING fts3(_id, kategori, kode, judul, deskripsi, digit);
CREATE VIRTUAL TABLE kbji2014_fts3 USING fts3(_id, kategori, kode, judul, deskripsi, digit);
INSERT INTO kbli2015_fts3 SELECT _id, kategori, kode, judul, deskripsi, digit FROM kbli2015;
INSERT INTO kbli2009_fts3 SELECT _id, kategori, kode, judul, deskripsi, digit FROM kbli2009;
INSERT INTO kbki_barang_fts3 SELECT _id, kategori, kode, judul, deskripsi, digit FROM kbkibarang;
INSERT INTO kbki_jasa_fts3 SELECT _id, kategori, kode, judul, deskripsi, digit FROM kbkijasa;
INSERT INTO kbji2002_fts3 SELECT _id, kategori, kode, judul, deskripsi, digit FROM kbji2002;
INSERT INTO kbji2014_fts3 SELECT _id, kategori, kode, judul, deskripsi, digit FROM kbji2014;

-- Concordance tables.
CREATE TABLE kesesuaiankbli2015_2009 (_id INTEGER PRIMARY KEY, kodekbli2015 TEXT, kodekbli2009 TEXT);
INSERT INTO kesesuaiankbli2015_2009 (kodekbli2015, kodekbli2009) VALUES
('01111', '01111'), ('01112', '01112'), ('01121', '01120'), ('01122', '01120'), ('10710', '10711'), ('10710', '10712');
CREATE TABLE tabelkesesuaiankbli2009_2005 (_id INTEGER PRIMARY KEY, kodekbli2009 TEXT, kodekbli2005 TEXT);
INSERT INTO tabelkesesuaiankbli2009_2005 (kodekbli2009, kodekbli2005) VALUES
('01120', '01111'), ('01120', '01119'), ('01111', '01112'), ('01112', '01112');
CREATE TABLE tabelkesesuaiankbli2009_isic (_id INTEGER PRIMARY KEY, kodekbli2009 TEXT, kodeisic TEXT);
INSERT INTO tabelkesesuaiankbli2009_isic (kodekbli2009, kodeisic) VALUES
('01111', '0111'), ('01112', '0111'), ('01120', '0112'), ('10711', '1071'), ('10711', '1079'), ('10712', '1071');
CREATE TABLE tabelkesesuaiankbji (_id INTEGER PRIMARY KEY, kodekbji2014 TEXT, kodekbji2002 TEXT);
INSERT INTO tabelkesesuaiankbji (kodekbji2014, kodekbji2002) VALUES
('2211', '2221'), ('2212', '2221'), ('2221', '2230'), ('2221', '3231');

-- Correspondence tables.
CREATE TABLE korespondensi_barang (_id INTEGER PRIMARY KEY, kbki TEXT, kki TEXT, kbli2009 TEXT, hs2012 TEXT);
INSERT INTO korespondensi_barang (kbki, kki, kbli2009, hs2012) VALUES
('0111100001', '011110001', '01112', '1001190000'),
('0111100001', '011110002', '01112', '1001990010'),
('0111100002', '011110001', '01112', '1001190000'),
('0111100002', '011110002', '01112', '1001990010');
CREATE TABLE korespondensi_jasa (_id INTEGER PRIMARY KEY, kbki TEXT, kki TEXT, kbli2009 TEXT, isic TEXT);
INSERT INTO korespondensi_jasa (kbki, kki, kbli2009, isic) VALUES
('54111', '4100001', '41011', '4100'),
('54111', '4100002', '41012', '4100'),
('54112', '4100001', '41011', '4100'),
('54112', '4100002', '41012', '4100');

-- Boundary cases: the codes that share one business (nomor).
CREATE TABLE kasusbatas2015 (_id INTEGER PRIMARY KEY, nomor TEXT, usaha TEXT, kode TEXT, kegiatan TEXT);
INSERT INTO kasusbatas2015 (nomor, usaha, kode, kegiatan) VALUES
('1', 'Petani yang menggiling padi hasil panennya sendiri', '01121', 'Menanam padi hibrida'),
('1', 'Petani yang menggiling padi hasil panennya sendiri', '10631', 'Menggiling padi menjadi beras');
CREATE TABLE kasusbatas2009 (_id INTEGER PRIMARY KEY, nomor TEXT, usaha TEXT, kode TEXT, kegiatan TEXT);
INSERT INTO kasusbatas2009 (nomor, usaha, kode, kegiatan) VALUES
('1', 'Toko roti yang membuat sendiri roti dan kue basah yang dijualnya', '10711', 'Membuat roti'),
('1', 'Toko roti yang membuat sendiri roti dan kue basah yang dijualnya', '10712', 'Membuat kue basah');

-- Codes starred on a detail screen.
CREATE TABLE bookmark (_id INTEGER PRIMARY KEY AUTOINCREMENT, kode TEXT, judul TEXT, deskripsi TEXT, klasifikasi TEXT, tabel TEXT);
