package com.ironsource.mediationsdk.logger;

// Stand-in for IronSource's IronSourceError as the rewarded video listener gets it.
public class IronSourceError {
}
