package unnamed;

/**
 * A download that its client starts.
 */
public class Downloader {

    public Client client;

    public interface Client {
        /**
         * The client is given the downloader itself, so it can read its fields.
         */
        void start(Downloader downloader);
    }
}
