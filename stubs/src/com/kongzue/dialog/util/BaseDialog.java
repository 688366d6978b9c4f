// Stand-in for kongzue dialog v3 (not served by any registry): the base type handed to button
// callbacks.
package com.kongzue.dialog.util;

public abstract class BaseDialog {

    /** Closes the dialog. */
    public abstract void doDismiss();
}
