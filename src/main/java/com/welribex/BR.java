/*
 * Gives each bindable name a fixed int id from 0 (_all) to 14, skipping 6; these values must stay
 * in step with the name table that DataBinderMapper reads by index.
 */
package com.welribex;

/**
 * Ids of the bindable properties and binding variables, as the data binding compiler would
 * generate them. Observables notify with these ids and the bindings switch on them.
 */
public class BR {
    public static final int _all = 0;
    public static final int subtitle = 1;
    public static final int hint = 2;
    public static final int badge = 3;
    public static final int quantity = 4;
    public static final int imageUrl = 5;
    public static final int date = 7;
    public static final int price = 8;
    public static final int detail = 9;
    public static final int title = 10;
    public static final int viewModel = 11;
    public static final int link = 12;
    public static final int label = 13;
    public static final int model = 14;
}
