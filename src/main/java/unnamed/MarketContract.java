package unnamed;

/**
 * Adds top banners, recommendations and a footer to ItemSource.
 */
public interface MarketContract extends ItemSource {

    @bf4 MarketItem getTopBanners();
    @bf4 MarketItem getRecommendations();
    @nj4 BannerData getFooter();

}
