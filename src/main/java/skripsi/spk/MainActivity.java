package skripsi.spk;

/**
 * The home screen, opened by splashScreen and at the end of the tutorial: the news list.
 */
public class MainActivity extends berita {
}
