/*
 * Integer constants named as view ids, each inlined at its use as a static final primitive. No two
 * share a value. Thirty-two of them form the unbroken run 2131361811 to 2131361842, though they
 * are declared out of order; the other six lie outside that run.
 */
package compose.ui;

public final class ViewIds {
    /**
     * Names carry the value's last four digits, so viewId1818 holds 2131361818; keep them matched
     * when editing.
     */
    public static final int viewId1818 = 2131361818;
    public static final int viewId1829 = 2131361829;
    public static final int viewId1834 = 2131361834;
    public static final int viewId1816 = 2131361816;
    public static final int viewId1827 = 2131361827;
    /**
     * The first of the six values outside the 2131361811 to 2131361842 run.
     */
    public static final int viewId2469 = 2131362469;
    public static final int viewId1835 = 2131361835;
    public static final int viewId1828 = 2131361828;
    public static final int viewId1820 = 2131361820;
    public static final int viewId1825 = 2131361825;
    public static final int viewId1840 = 2131361840;
    public static final int viewId1832 = 2131361832;
    public static final int viewId1841 = 2131361841;
    public static final int viewId1836 = 2131361836;
    public static final int viewId2964 = 2131362964;
    public static final int viewId2097 = 2131362097;
    public static final int viewId1837 = 2131361837;
    public static final int viewId1811 = 2131361811;
    public static final int viewId1842 = 2131361842;
    public static final int viewId1815 = 2131361815;
    public static final int viewId1819 = 2131361819;
    public static final int viewId3038 = 2131363038;
    public static final int viewId1838 = 2131361838;
    public static final int viewId1821 = 2131361821;
    public static final int viewId1817 = 2131361817;
    public static final int viewId1812 = 2131361812;
    public static final int viewId1831 = 2131361831;
    public static final int viewId1824 = 2131361824;
    public static final int viewId1822 = 2131361822;
    public static final int viewId1833 = 2131361833;
    public static final int viewId1823 = 2131361823;
    public static final int viewId2477 = 2131362477;
    public static final int viewId1814 = 2131361814;
    public static final int viewId1813 = 2131361813;
    public static final int viewId1826 = 2131361826;
    public static final int viewId1830 = 2131361830;
    public static final int viewId1839 = 2131361839;
    /**
     * The largest value here, far above the contiguous run.
     */
    public static final int viewId4073 = 2131364073;
}
