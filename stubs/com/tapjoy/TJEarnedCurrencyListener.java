package com.tapjoy;

// Stand-in for Tapjoy's TJEarnedCurrencyListener: currency earned on the wall.
public interface TJEarnedCurrencyListener {
    void onEarnedCurrency(String currencyName, int amount);
}
