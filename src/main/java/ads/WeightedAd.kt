package ads

// the name the card ad widget's ads are weighted by
typealias WeightedAd = weighting.Weighted
