/*
 * Names five widget menu actions; all() returns them in a new array.
 */
package com.evdavex.mojito.widget.pkg.model;

public enum WidgetMenu {

    DELETE, RESET, REFRESH, COLLECT, SWITCH,

    ;

    public static final WidgetMenu[] all() {
        return new WidgetMenu[] {DELETE, RESET, REFRESH, COLLECT, SWITCH};
    }
}
