package com.draleno.corelib.glide;

import com.bumptech.glide.d.a_2;

/**
 * Adds no members of its own; all behaviour comes from the superclass.
 */
public class FcGlideModule extends a_2 {
}
