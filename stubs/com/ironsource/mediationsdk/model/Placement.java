package com.ironsource.mediationsdk.model;

// Stand-in for IronSource's Placement: the placement a rewarded video's reward is for.
public class Placement {
}
