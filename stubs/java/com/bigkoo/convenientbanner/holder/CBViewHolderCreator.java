// Stand-in for ConvenientBanner 2.0.x (com.bigkoo.convenientbanner), written from the project's
// callers: makes one page holder for each page of the banner.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}
