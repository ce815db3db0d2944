package com.tapjoy;

// Stand-in for Tapjoy's TJError: a failed placement request (the project reads nothing from it).
public class TJError {
}
