package unnamed;

import com.bumptech.glide.load.data.DataFetcher;

/**
 * Stand-in for Glide's ModelLoader.LoadData (renamed internal): the fetcher and its source key.
 */
public class HolderRef {

    public DataFetcher mediaSource;
    public Object callback;
}
