// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): the bounds of one tab title in the
// strip and of its text inside it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/**
 * The library names these fields mLeft, mContentLeft and so on, and also keeps the content's top
 * and bottom.
 */
public class PositionData {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int contentLeft;
    public int contentRight;

    public int width() {
        return right - left;
    }

    public int horizontalCenter() {
        return left + width() / 2;
    }
}
