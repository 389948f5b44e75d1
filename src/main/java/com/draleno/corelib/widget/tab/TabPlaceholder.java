/*
 * Empty package-private class with no fields or methods.
 */
package com.draleno.corelib.widget.tab;

class TabPlaceholder{
}
