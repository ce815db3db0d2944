package com.tapjoy;

// Stand-in for Tapjoy's TJActionRequest: a purchase or reward request from shown content.
public interface TJActionRequest {
}
