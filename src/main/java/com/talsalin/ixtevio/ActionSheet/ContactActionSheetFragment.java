package com.talsalin.ixtevio.ActionSheet;

import h.f.a.c.g.e_2;

/**
 * Declares no fields of its own, so its binding has nothing to assign to.
 */
public class ContactActionSheetFragment extends e_2 {
}
