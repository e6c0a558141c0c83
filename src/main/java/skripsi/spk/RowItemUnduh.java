package skripsi.spk;

/**
 * One publication row of unduh: the pdf icon, the title and the download icon.
 */
public class RowItemUnduh {
    private int imageId;
    private String title;
    private int downloadId;

    public RowItemUnduh(int imageId, String title, int downloadId) {
        this.imageId = imageId;
        this.title = title;
        this.downloadId = downloadId;
    }

    public int getImageId() {
        return imageId;
    }

    public String getTitle() {
        return title;
    }

    public int getDownloadId() {
        return downloadId;
    }
}
