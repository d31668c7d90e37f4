package com.lorbera.model;

import java.io.Serializable;

public final class HomeItem implements Serializable {

    /**
     * These are numbered 1 to 3, and an unset context is 0, which matches none of them. setContext
     * does not check its argument.
     */
    public static final int UPCOMING = 1;
    public static final int ONGOING = 2;
    public static final int COMPLETED = 3;
    private int context;
    private int count;
    private String ids;

    public final int getContext() {
        return context;
    }

    public final void setContext(int context) {
        this.context = context;
    }


    public final int getCount() {
        return count;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final String getIds() {
        return ids;
    }

    /**
     * count is set separately and is not derived from ids.
     */
    public final void setIds(String ids) {
        this.ids = ids;
    }
}
