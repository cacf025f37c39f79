// Stand-in for nextlib's FFmpeg audio renderer (not served), under its obfuscated name: the event
// handler and the two flags that its audio-sink listener sets.
package io.github.anilbeesetti.nextlib.media3ext.ffdecoder;

import unnamed.HandlerHolder;

public class u5207u52ffu4ed8u8d39u8d2du4e70 {
    public HandlerHolder 勿买宝完买勿全付;
    public boolean 买全买盒完购;
    public boolean 切宝免盒全买勿;
}
