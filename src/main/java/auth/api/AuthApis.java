/*
 * Builds, once when the class is first loaded, two shared API definitions, each given a name, its
 * own new ClientKey and a ClientBuilder, plus one shared ResultConverter; all three final fields
 * are set only here.
 */
package auth.api;

import gmsapi.ApiDefinition;
import gmsapi.ClientKey;

import signin.ClientBuilder;

public abstract class AuthApis {
    public static final ApiDefinition signInApi;
    public static final ads.util.ResultConverter resultConverter;
    public static final ApiDefinition proxyApi;

    static {
        ClientKey signInKey = new ClientKey();
        ClientBuilder signInBuilder = new ClientBuilder(3);
        signInApi = new ApiDefinition("Auth.GOOGLE_SIGN_IN_API", signInBuilder, signInKey);
        resultConverter = new ads.util.ResultConverter(26);
        ClientKey proxyKey = new ClientKey();
        ClientBuilder proxyBuilder = new ClientBuilder(1);
        proxyApi = new ApiDefinition("Auth.PROXY_API", proxyBuilder, proxyKey);
    }
}
