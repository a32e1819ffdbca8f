// Stand-in for the QR scanner library's options object: only the album option the app sets.
package config;

import java.io.Serializable;

public class ZxingConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean showAlbum = true;

    public void setShowAlbum(boolean showAlbum) {
        this.showAlbum = showAlbum;
    }

    public boolean isShowAlbum() {
        return showAlbum;
    }
}
