package com.evravio.magicplan;

import com.evravio.magicplan.common.R;
import com.evravio.magicplan.sdk.model.WebServiceResponse;
import com.evravio.magicplan.sdk.util.BaseWebServiceRequest;
import com.evravio.magicplan.sdk.util.Preferences;
import com.evravio.magicplan.sdk.util.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.webservice.WebServiceStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Requests to the web service and how their replies are read.
 */
@RunWith(RobolectricTestRunner.class)
public class WebServiceTest
{
    @Test
    public void signInKeepsTheAccountOnlyWhenTheServiceAccepts() throws Exception
    {
        WebServiceStub server = AppTestSupport.startServer();
        try {
            Session.getSignUpRequest("ann@example.com", "secret", "").getWebServiceResponse();

            WebServiceResponse refused = Session.getSigninRequest("ann@example.com", "wrong").getWebServiceResponse();
            assertEquals(1, refused.status);
            assertEquals("Wrong e-mail or password", refused.message);
            assertFalse(Session.isLogged());

            assertEquals(0, Session.getSigninRequest("ann@example.com", "secret").getWebServiceResponse().status);
            assertTrue(Session.isLogged());
            assertEquals("ann@example.com", Preferences.getEmail());

            // A new device id sent by the service is stored and sent with the next requests.
            assertEquals(0, Session.newDeviceID().getWebServiceResponse().status);
            assertFalse(Preferences.getDeviceId().isEmpty());
        } finally {
            Session.signOut();
            server.stop();
        }
    }

    @Test
    public void anUnreachableServiceGivesTheConnectionError() throws Exception
    {
        WebServiceStub server = AppTestSupport.startServer();
        server.stop();
        WebServiceResponse response = Session.getGetPlansRequest().getWebServiceResponse();
        assertEquals(-100, response.status);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.FTPError), response.message);
    }
}
