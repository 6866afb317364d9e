// Stand-in for the permission helper's callback for granted permissions.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {

    /** granted: the permissions held; all: whether every requested permission is held. */
    void hasPermission(List<String> granted, boolean all);
}
