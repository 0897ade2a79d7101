/*
 * Holds one store response as a code and a message; success means the code equals
 * IabHelper.BILLING_RESPONSE_RESULT_OK, and every other code, a cancel included, counts as
 * failure.
 */
package com.evravio.magicplan.billing;

/**
 * The store's answer to a request: its response code (IabHelper.BILLING_RESPONSE_RESULT_*) and a
 * message.
 */
public class IabResult
{
	private final int mResponse;
	private final String mMessage;

	public IabResult(int response, String message)
	{
		mResponse = response;
		// A null message is replaced by one naming the code, so getMessage never returns null;
		// e.g. code 7 with no message gives "Store response 7".
		mMessage = message != null ? message : "Store response " + response;
	}

	public int getResponse()
	{
		return mResponse;
	}

	public String getMessage()
	{
		return mMessage;
	}

	public boolean isSuccess()
	{
		return mResponse == IabHelper.BILLING_RESPONSE_RESULT_OK;
	}

	public boolean isFailure()
	{
		return !isSuccess();
	}
}
