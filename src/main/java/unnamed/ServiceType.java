/*
 * Declaration order is the row order of MainActivity's list and the order in which UrlHelper tries
 * names against a host.
 */
package unnamed;

/**
 * The services a link can be downloaded from. Travels between screens as the "SERVICEENUM" extra.
 */
public enum ServiceType {
    ROPOSO, SHARECHAT, FACEBOOK, INSTAGRAM, TWITTER, LIKEE, CHINGARI, RIZZELE, JOSH, ZILI, MITRON,
    MXTAKATAK, SNACKVIDEO, TIKTOK
}
