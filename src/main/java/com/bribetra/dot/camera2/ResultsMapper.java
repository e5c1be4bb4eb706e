/*
 * Reduces a list of SizeInfo results to a single SizeInfo.
 */
package com.bribetra.dot.camera2;

import java.util.List;

public interface ResultsMapper {
    SizeInfo mapResults(List<SizeInfo> frameResults);
}
