/*
 * Finds a two-dimensional barcode in a binary image and samples it into a grid of modules.
 * WhiteRectangleDetector supplies four corners, and computeTransitions counts black/white changes
 * along each side with a Bresenham walk. The two sides with the fewest changes are taken as the
 * solid edges that meet at corner B. The fourth corner D is then refined by findAlignmentPoint or
 * findAlignmentPointSkewed, and the counts along C–D and A–D fix the grid size given to
 * GridSampler. detect throws NotFoundException when the corners cannot be resolved or sampling
 * fails.
 */
package detector;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.common.GridSampler;
import com.google.zxing.common.detector.MathUtils;
import com.google.zxing.common.detector.WhiteRectangleDetector;

/**
 * <p>Encapsulates logic that can detect a barcode in an image.</p>
 *
 */
public final class Detector {

  private final BitMatrix image;
  private final WhiteRectangleDetector sampler;

  /**
   * WhiteRectangleDetector's constructor can already reject the image, so failure may come here
   * rather than from detect.
   */
  public Detector(BitMatrix image) throws NotFoundException {
    this.image = image;
    sampler = new WhiteRectangleDetector(image);
  }

  /**
   * <p>Detects a barcode in an image</p>
   *
   * @return {@link DetectorResult} encapsulating results of detecting a barcode
   */
  public DetectorResult detect() throws NotFoundException {
    ResultPoint[] cornerPoints = sampler.detect();

    ResultPoint topLeft = cornerPoints[0];
    ResultPoint bottomLeft = cornerPoints[1];

    ResultPoint topRight = cornerPoints[2];
    ResultPoint bottomRight = cornerPoints[3];

    List<TransitionResult> transitionResults = new ArrayList<>(4);
    transitionResults.add(computeTransitions(topLeft, bottomLeft));
    transitionResults.add(computeTransitions(topLeft, topRight));
    transitionResults.add(computeTransitions(bottomLeft, bottomRight));
    transitionResults.add(computeTransitions(topRight, bottomRight));
    // Sorted ascending, so fst and snd are the two sides with the fewest colour changes.
    Collections.sort(transitionResults, new TransitionComparator());
    TransitionResult fst = transitionResults.get(0);
    TransitionResult snd = transitionResults.get(1);

    // Counting the endpoints of the two chosen sides finds their shared corner. Example:
    // topLeft–bottomLeft and bottomLeft–bottomRight give bottomLeft 2 and the others 1. Keys rely
    // on ResultPoint's coordinate equality.
    Map<ResultPoint, Integer> cornerCandidates = new HashMap<>();
    incrementPointCount(cornerCandidates, fst.getFrom());
    incrementPointCount(cornerCandidates, fst.getTo());
    incrementPointCount(cornerCandidates, snd.getFrom());
    incrementPointCount(cornerCandidates, snd.getTo());

    ResultPoint pointA = null;
    ResultPoint pointB = null;
    ResultPoint pointC = null;
    for (Map.Entry<ResultPoint, Integer> entry : cornerCandidates.entrySet()) {
      ResultPoint point = entry.getKey();
      // The corner seen twice becomes B, and the others fill A then C in map order. If the two
      // sides are opposite, no count reaches 2 and B stays null, which the check below rejects.
      if (entry.getValue() == 2) {
        pointB = point;
      } else if (pointA == null) {
        pointA = point;
      } else {
        pointC = point;
      }
    }

    if (pointA == null || pointB == null || pointC == null) {
      throw NotFoundException.getNotFoundInstance();
    }

    ResultPoint[] orderedCorners = new ResultPoint[]{pointA, pointB, pointC};
    // orderBestPatterns reorders in place, putting the point opposite the longest of the three
    // distances in the middle slot and fixing the winding of the other two. The locals are
    // reloaded to match.
    ResultPoint.orderBestPatterns(orderedCorners);
    pointA = orderedCorners[0];
    pointB = orderedCorners[1];
    pointC = orderedCorners[2];

    // The fourth corner is the one not touched by the two least-transition sides
    ResultPoint pointD;
    if (!cornerCandidates.containsKey(topLeft)) {
      pointD = topLeft;
    } else if (!cornerCandidates.containsKey(bottomLeft)) {
      pointD = bottomLeft;
    } else if (!cornerCandidates.containsKey(topRight)) {
      pointD = topRight;
    } else {
      pointD = bottomRight;
    }

    // These are the two sides ending at D, the ones not used as solid edges.
    int transitionsX = computeTransitions(pointC, pointD).getTransitions();
    int transitionsY = computeTransitions(pointA, pointD).getTransitions();
    int dimensionX;
    int dimensionY;

    // An odd count is bumped to even and then 2 is added, so 13 transitions become 14 and give a
    // dimension of 16.
    if ((transitionsX & 0x01) == 1) {
      transitionsX++;
    }
    dimensionX = transitionsX + 2;
    if ((transitionsY & 0x01) == 1) {
      transitionsY++;
    }
    dimensionY = transitionsY + 2;

    BitMatrix bits;

    // Nearly square symbol
    if (dimensionX * 4 < dimensionY * 7 && dimensionY * 4 < dimensionX * 7) {

      // The ratio test admits sides within 7:4 of each other. For example, 16×16 passes, while
      // 12×26 fails because 26·4 is not below 12·7. A null result keeps the original D.
      ResultPoint correctionToTopLeft = findAlignmentPoint(pointB, pointA, pointC, pointD, Math.min(dimensionY, dimensionX));
      if (correctionToTopLeft != null) {
        pointD = correctionToTopLeft;
      }

      // This takes the larger recount on the refined D plus one, so 13 and 14 give 15, rounded to
      // 16 for both axes.
      int corr = Math.max(computeTransitions(pointC, pointD).getTransitions(),
          computeTransitions(pointA, pointD).getTransitions()) + 1;
      // Redetermine the dimension using this adjustment
      if ((corr & 0x01) == 1) {
        corr++;
      }
      // C, B, A and D fill the topLeft, bottomLeft, bottomRight and topRight slots, the same order
      // returned in the DetectorResult.
      bits = sampleGrid(image, pointC, pointB, pointA, pointD, corr, corr);
    } else {


      ResultPoint correctionToTopLeft =
          findAlignmentPointSkewed(pointB, pointA, pointC, pointD, dimensionX, dimensionY);
      if (correctionToTopLeft != null) {
        pointD = correctionToTopLeft;
      }

      // Each axis keeps its own recount, rounded up to even but without the +1 used for square
      // symbols.
      int distX = computeTransitions(pointC, pointD).getTransitions();
      int distY = computeTransitions(pointA, pointD).getTransitions();
      if ((distX & 0x01) == 1) {
        distX++;
      }
      if ((distY & 0x01) == 1) {
        distY++;
      }

      bits = sampleGrid(image, pointC, pointB, pointA, pointD, distX, distY);
    }

    return new DetectorResult(bits, new ResultPoint[]{pointC, pointB, pointA, pointD});
  }

  /**
   * Estimates the fourth corner of a square symbol from two directions and keeps
   * the in-bounds candidate whose transition counts towards c and b are closest.
   */
  private ResultPoint findAlignmentPoint(ResultPoint a, ResultPoint b, ResultPoint c, ResultPoint d, int dim) {
    // Steps one module beyond D along each side meeting D. Example: a–b of 100 px and dim 20 give
    // step 5; with c (0,0) and d (30,40), norm is 50, cos 0.6 and sin 0.8, so the candidate is
    // (33,44).
    float step = distance(a, b) / (float) dim;
    int norm = distance(c, d);
    float cos = (d.getX() - c.getX()) / norm;
    float sin = (d.getY() - c.getY()) / norm;
    ResultPoint modCalculatedC = new ResultPoint(d.getX() + cos * step, d.getY() + step * sin);

    step = distance(a, c) / (float) dim;
    norm = distance(b, d);
    cos = (d.getX() - b.getX()) / norm;
    sin = (d.getY() - b.getY()) / norm;
    ResultPoint modCalculatedB = new ResultPoint(d.getX() + cos * step, d.getY() + step * sin);

    if (!isInBounds(modCalculatedC)) {
      if (isInBounds(modCalculatedB)) {
        return modCalculatedB;
      }
      return null;
    }
    if (!isInBounds(modCalculatedB)) {
      return modCalculatedC;
    }

    // The candidate whose counts towards c and b are most nearly equal wins, and ties go to the
    // C-direction candidate.
    int diffC = Math.abs(computeTransitions(c, modCalculatedC).getTransitions()
        - computeTransitions(b, modCalculatedC).getTransitions());
    int diffB = Math.abs(computeTransitions(c, modCalculatedB).getTransitions()
        - computeTransitions(b, modCalculatedB).getTransitions());
    if (diffC <= diffB) {
      return modCalculatedC;
    }
    return modCalculatedB;
  }

  /**
   * Estimates the fourth corner of a rectangular symbol from two directions and keeps
   * the in-bounds candidate whose transition counts best match the expected dimensions.
   */
  private ResultPoint findAlignmentPointSkewed(ResultPoint a, ResultPoint b, ResultPoint c, ResultPoint d, int dimX, int dimY) {
    // Each direction uses its own module size: dimX along a–b and dimY along a–c.
    float stepX = distance(a, b) / (float) dimX;
    int norm = distance(c, d);
    float cos = (d.getX() - c.getX()) / norm;
    float sin = (d.getY() - c.getY()) / norm;
    ResultPoint result1 = new ResultPoint(d.getX() + cos * stepX, d.getY() + stepX * sin);

    float stepY = distance(a, c) / (float) dimY;
    norm = distance(b, d);
    cos = (d.getX() - b.getX()) / norm;
    sin = (d.getY() - b.getY()) / norm;
    ResultPoint result2 = new ResultPoint(d.getX() + cos * stepY, d.getY() + stepY * sin);

    if (!isInBounds(result1)) {
      if (isInBounds(result2)) {
        return result2;
      }
      return null;
    }
    if (!isInBounds(result2)) {
      return result1;
    }

    // The error is how far the two counts are from the expected dimensions, so expected 12×26 with
    // counts 11 and 27 gives 2. Ties favour result1.
    int errors1 = Math.abs(dimX - computeTransitions(c, result1).getTransitions())
        + Math.abs(dimY - computeTransitions(b, result1).getTransitions());
    int errors2 = Math.abs(dimX - computeTransitions(c, result2).getTransitions())
        + Math.abs(dimY - computeTransitions(b, result2).getTransitions());
    if (errors1 <= errors2) {
      return result1;
    }
    return result2;
  }

  private static int distance(ResultPoint a, ResultPoint b) {
    // The distance is rounded to an int, so when two points coincide the alignment methods divide
    // by zero. The resulting NaN or infinite candidate then fails isInBounds.
    return MathUtils.round(ResultPoint.distance(a, b));
  }

  /**
   * Increments the Integer associated with a key by one.
   */
  private static void incrementPointCount(Map<ResultPoint, Integer> table,
                                          ResultPoint point) {
    Integer val = table.get(point);
    table.put(point, val == null ? 1 : val + 1);
  }

  private boolean isInBounds(ResultPoint point) {
    // X may be 0 but Y must be strictly positive, and both must stay below the image size.
    return (point.getX() >= 0 && point.getX() < image.getWidth() && point.getY() > 0 && point.getY() < image.getHeight());
  }

  private static BitMatrix sampleGrid(BitMatrix image,
                                     ResultPoint topLeft,
                                     ResultPoint bottomLeft,
                                     ResultPoint bottomRight,
                                     ResultPoint topRight,
                                     int dimensionX,
                                     int dimensionY) throws NotFoundException {

    // Module centres of a dimensionX by dimensionY grid, offset by 0.5, are mapped onto the four
    // image corners. GridSampler throws NotFoundException when the sampled points leave the image.
    GridSampler sampler = GridSampler.getInstance();
    return sampler.sampleGrid(image,
        dimensionX,
        dimensionY,
        0.5f,
        0.5f,
        dimensionX - 0.5f,
        0.5f,
        dimensionX - 0.5f,
        dimensionY - 0.5f,
        0.5f,
        dimensionY - 0.5f,
        topLeft.getX(),
        topLeft.getY(),
        topRight.getX(),
        topRight.getY(),
        bottomRight.getX(),
        bottomRight.getY(),
        bottomLeft.getX(),
        bottomLeft.getY());
  }

  /**
   * Counts the number of black/white transitions between two points, using something like Bresenham's algorithm.
   */
  private TransitionResult computeTransitions(ResultPoint from,
                                              ResultPoint to) {
    int fromX = (int) from.getX();
    int fromY = (int) from.getY();
    int toX = (int) to.getX();
    int toY = (int) to.getY();
    // For lines steeper than 45 degrees, x and y are swapped so the loop advances one pixel per
    // step on the longer axis; image reads swap them back.
    int steep = Math.abs(toY - fromY) > Math.abs(toX - fromX) ? 1 : 0;
    if (steep != 0) {
      int temp = fromX;
      fromX = fromY;
      fromY = temp;
      temp = toX;
      toX = toY;
      toY = temp;
    }

    int dx = Math.abs(toX - fromX);
    int dy = Math.abs(toY - fromY);
    int error = -dx / 2;
    int xstep = fromX < toX ? 1 : -1;
    int ystep = fromY < toY ? 1 : -1;

    int transitions = 0;
    // The start pixel sets the baseline colour, so the first read inside the loop never counts as
    // a change.
    boolean inBlack = image.get(steep != 0 ? fromY : fromX, steep != 0 ? fromX : fromY);
    int x = fromX;
    int y = fromY;
    // The loop stops at toX without reading that pixel and breaks early if the minor axis would
    // pass toY. Example: colours black, black, white, white, black give 2 transitions.
    while (x != toX) {
      boolean isBlack = image.get(steep != 0 ? y : x, steep != 0 ? x : y);

      if (isBlack != inBlack) {
        transitions++;
        inBlack = isBlack;
      }

      error += dy;
      if (error > 0) {
        if (y == toY) {
          break;
        }
        y += ystep;
        error -= dx;
      }

      x += xstep;

    }
    return new TransitionResult(from,to,transitions);
  }

  /**
   * Orders by {@link TransitionResult#getTransitions()} in ascending order.
   */
  private static final class TransitionComparator implements Serializable, Comparator<TransitionResult> {
    @Override
    public int compare(TransitionResult a,
                       TransitionResult b) {
      // Subtraction cannot overflow, since counts are non-negative and bounded by the line length.
      return a.getTransitions() - b.getTransitions();
    }
  }

  /**
   * Number of black/white transitions between two points.
   */
  private static final class TransitionResult {

    /**
     * The endpoints let detect count which corner the two chosen sides share.
     */
    private final ResultPoint from;
    private final ResultPoint to;
    private final int transitions;

    private TransitionResult(ResultPoint from,
                             ResultPoint to,
                             int transitions) {
      this.from = from;
      this.to = to;
      this.transitions = transitions;
    }

    ResultPoint getFrom() {
      return from;
    }

    ResultPoint getTo() {
      return to;
    }

    int getTransitions() {
      return transitions;
    }

    @Override
    public String toString() {
      return from + "/" + to + '/' + transitions;
    }

  }

}
