// Stand-in for GlideToVectorYou (not served by a registry): only what the app calls.
package com.github.twocoffeesoneteam.glidetovectoryou;

public class SvgModule {
}
