package com.pelreren.funcar;

/**
 * Ids of the bindable properties and layout variables, as DataBinderMapperImpl names them.
 */
public class BR {
    public static final int _all = 0;
    public static final int dark = 1;
    public static final int rightImg = 2;
    public static final int rightText = 3;
    public static final int subImg = 4;
    public static final int titleText = 5;
    public static final int toolBar = 6;
    public static final int viewModel = 7;
}
