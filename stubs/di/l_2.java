package di;

// Stand-in for IronSource's Placement (renamed): the placement a rewarded video's reward is for.
public class l_2 {
}
