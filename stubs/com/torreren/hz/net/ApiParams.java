// Stand-in for the ad SDK's API request parameters.
package com.torreren.hz.net;

import com.torreren.hz.http.RequestParams;

public class ApiParams extends RequestParams {
}
