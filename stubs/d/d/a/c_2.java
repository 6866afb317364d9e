// Stand-in for the permission helper's callback for granted permissions.
package d.d.a;

import java.util.List;

public interface c_2 {

    /** granted: the permissions held; all: whether every requested permission is held. */
    void a(List<String> granted, boolean all);
}
