package dh;

// Stand-in for IronSource's IronSourceError as the rewarded video listener gets it (renamed).
public class b_2 {
}
