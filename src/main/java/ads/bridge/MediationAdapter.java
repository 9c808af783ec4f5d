/*
 * Defines the adapter contract: a teardown call, plus the classes that describe additional and
 * server parameters.
 */
package ads.bridge;

public interface MediationAdapter {
    void destroy();

    Class getAdditionalParametersType();

    Class getServerParametersType();
}
