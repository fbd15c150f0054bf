/*
 * Keeps one order request in a static field shared process-wide, null until assigned.
 */
package app.navigation;

import free.imei.unlock.samsung.model.request.OrderRequest;

public class CurrentOrder {
    public static OrderRequest order = null;
}
