/*
 * Routes an offer-wall request by name to one of three offer providers, all created once in the
 * constructor with the same activity. openOfferWall compares the name with three decoded keys in
 * order and calls showOffer on the first match. A name that matches none opens nothing, and a null
 * name throws NullPointerException.
 */
package app.ads2;

import android.app.Activity;

import app.offers.DirectOfferProvider;
import app.offers.SupersonicOfferProvider;
import app.offers.TapjoyOfferProvider;
import app.strings.StringDecoder;

public class LoginRouter
{
    private Activity activity;
    private DirectOfferProvider directOfferProvider;
    private SupersonicOfferProvider supersonicOfferProvider;
    private TapjoyOfferProvider tapjoyOfferProvider;

    public LoginRouter(Activity a)
    {
        activity = a;
        directOfferProvider = new DirectOfferProvider(activity);
        supersonicOfferProvider = new SupersonicOfferProvider(activity);
        tapjoyOfferProvider = new TapjoyOfferProvider(activity);
    }

    public void openOfferWall(String data)
    {
        if(data.equals(StringDecoder.decode(new byte[]{}, "")))
        {
            directOfferProvider.showOffer();
        }
        else if(data.equals(StringDecoder.decode(new byte[]{}, "")))
        {
            supersonicOfferProvider.showOffer();
        }
        else if(data.equals(StringDecoder.decode(new byte[]{}, "")))
        {
            tapjoyOfferProvider.showOffer();
        }
    }
}
