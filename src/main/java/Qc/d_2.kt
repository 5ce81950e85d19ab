package Qc

import Hd.l_2
import Sc.v_2

class d_2(storageManager: l_2, containingClass: Sc.e_2) : Bd.g_2(storageManager, containingClass) {

    // Only the two kinds checked below get a declared function; every other kind gets none.
    override fun h(): List<v_2> {
        val descriptor = b as b_2
        val kind = descriptor.B
        // The boolean argument is the only difference between the two matched kinds.
        return if (kind == f_2.a_2.c) {
            listOf(e_2.a_2.a(descriptor, false))
        } else if (kind == f_2.d_2.c) {
            listOf(e_2.a_2.a(descriptor, true))
        } else {
            emptyList()
        }
    }
}
