/*
 * Caches wrapper objects for menu items and submenus against a context, so the same source object
 * always gets back the same wrapper. Each wrap method checks the input's type, creates its cache
 * on first use, and then returns the cached wrapper or builds, stores and returns a new one.
 * Inputs of any other type are returned unchanged. The context lives in name, the item cache in
 * parent and the submenu cache in storage.
 */
package app.installation;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;
import r.O_2;

// Library internals that R8 merged into LocalStorageNode (the support library's menu wrapper
// cache, under shortened names), moved here out of the build: nothing in the app builds a node
// from a Context or wraps menus through it.
class LocalStorageNodeLibraryParts {
    /**
     * Holds the context handed to each new wrapper; it is cast back to Context every time a
     * wrapper is built.
     */
    public final Object name;
    public Object storage;
    public Object parent;

    public LocalStorageNode(Context context) {
        this.name = context;
    }

    /**
     * Wraps the given menu item if necessary, reusing the wrapper already made for it.
     */
    public MenuItem wrapMenuItem(MenuItem item) {
        if (item instanceof g1.b_2) {
            g1.b_2 supportItem = (g1.b_2) item;
            // The item wrapper map is created on first use, in the parent field.
            if (this.parent == null) {
                this.parent = new O_2<>();
            }
            MenuItem result = (MenuItem) ((O_2) this.parent).get(supportItem);
            if (result == null) {
                // Wrappers are cached per item, so repeated calls return the same wrapper
                // instance.
                result = new l.b_2((Context) this.name, supportItem);
                ((O_2) this.parent).put(supportItem, result);
            }
            return result;
        }
        // Items that are not g1.b_2 are returned as given and never cached.
        return item;
    }

    /**
     * Wraps the given sub menu if necessary, reusing the wrapper already made for it.
     */
    public SubMenu wrapSubMenu(SubMenu subMenu) {
        if (subMenu instanceof g1.c_2) {
            g1.c_2 supportSubMenu = (g1.c_2) subMenu;
            // The sub menu wrapper map is created on first use, in the storage field.
            if (this.storage == null) {
                this.storage = new O_2<>();
            }
            SubMenu result = (SubMenu) ((O_2) this.storage).get(supportSubMenu);
            if (result == null) {
                // Submenu wrappers are kept in a separate cache from item wrappers, so a wrapper
                // cached for one kind is never returned for the other.
                result = new l.f_2((Context) this.name, supportSubMenu);
                ((O_2) this.storage).put(supportSubMenu, result);
            }
            return result;
        }
        return subMenu;
    }
}
