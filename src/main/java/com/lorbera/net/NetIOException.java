/*
 * An IOException that WebSession throws for 404, 400 and 500 HTTP replies.
 */
package com.lorbera.net;

import java.io.IOException;

public final class NetIOException extends IOException {

    public NetIOException(int status, String detailMessage) {
        super(detailMessage);
    }
}
