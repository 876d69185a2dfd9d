/*
 * Stores one walking leg of a tour as a Realm object (path JSON, distance, duration, audio clips)
 * and draws it on a Mapbox map as short polylines whose colour follows audio playback.
 * prepareAndAddTransitionPolyline must run first. It splits the path into way points, flags the
 * last one, maps each audio onto way point indexes in markOff, and then draws one polyline per
 * pair of neighbouring way points. updatePolyline, updateEmptyPolylines and fillTransitionAsPassed
 * later recolour those polylines by index. isInRadiusNextAudio and isDistanseToNextAudioTooBig
 * read the same indexes together with lastPlayedAudioIndex.
 */
package com.telvafen.audioguide.model.new_version_model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import app.support.AppLogger;
import app.support.TourHelper;

import com.mapbox.mapboxsdk.annotations.Polyline;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.api.StringProvider;
import com.telvafen.audioguide.model.LatLngRealm;
import com.telvafen.audioguide.model.QuizItem;
import com.telvafen.audioguide.model.RealmStringWrapper;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.b4_2;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Ignore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Implements b4_2, whose realmGet$ and realmSet$ methods are the only way the public getters and
 * setters below reach the fields.
 */
public class TransitionItem extends RealmObject implements b4_2 {

    public static final String TAG = TransitionItem.class.getSimpleName();
    transient private Polyline polyline;
    /**
     * Filled by addAsPolylineToMap; polyline k joins way point k and way point k+1, so way point
     * indexes double as polyline indexes everywhere in this class.
     */
    transient private List<Polyline> polylines;
    /**
     * Holds the route as a JSON array string that getPath unwraps for TourHelper.parseLatLngList.
     */
    private PathParse path;


    @Ignore
    private int segmentsAmount;
    /**
     * Stored as an int; isDone treats exactly 1 as done.
     */
    private int isDone;

    /**
     * Progress 1 paints the current audio's whole range, unless the previous call passed
     * PROGRESS_NOT_UPDATE_WAY.
     */
    public static final int PROGRESS_MAX = 1;
    /**
     * Progress -1 only records itself, so that the next PROGRESS_MAX call is skipped.
     */
    public static final int PROGRESS_NOT_UPDATE_WAY = -1;
    /**
     * Progress 2 records itself and then repaints as PROGRESS_MAX; because lastProgress is then 2,
     * that repaint is never skipped.
     */
    public static final int PROGRESS_SWITCH_NEXT_ITEM = 2;
    @Ignore
    private double lastProgress;
    @Ignore
    private int lastPlayedAudioIndex;


    private RealmList<TransitionAudioModel> audios;

    @Ignore
    private List<LatLng> segmentPoints;
    @Ignore
    private List<Integer> startIndexesOfAudios;
    @Ignore
    private List<Integer> endIndexesOfAudios;
    @Ignore
    private List<List<LatLng>> activeSegmentsPoints;
    @Ignore
    private int audiosDuration;
    private int dividedSegmentSize;


    /**
     * Way points in route order; default points are original path vertices, non-default points are
     * the first point, inserted division points and the last point.
     */
    private RealmList<LatLngRealm> wayPoints;

    /**
     * Plain field accessors for the b4_2 interface; the named getters further down forward to
     * these.
     */
    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$excursion_fk() {
        return excursion_fk;
    }

    @Override
    public void realmSet$excursion_fk(String excursion_fk) {
        this.excursion_fk = excursion_fk;
    }

    @Override
    public String realmGet$distance() {
        return distance;
    }

    @Override
    public void realmSet$distance(String distance) {
        this.distance = distance;
    }

    @Override
    public PathParse realmGet$path() {
        return path;
    }

    @Override
    public void realmSet$path(PathParse path) {
        this.path = path;
    }

    @Override
    public int realmGet$isDone() {
        return isDone;
    }

    @Override
    public void realmSet$isDone(int isDone) {
        this.isDone = isDone;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$object_fk() {
        return object_fk;
    }

    @Override
    public void realmSet$object_fk(String object_fk) {
        this.object_fk = object_fk;
    }

    @Override
    public String realmGet$object_next_fk() {
        return object_next_fk;
    }

    @Override
    public void realmSet$object_next_fk(String object_next_fk) {
        this.object_next_fk = object_next_fk;
    }

    @Override
    public String realmGet$duration() {
        return duration;
    }

    @Override
    public void realmSet$duration(String duration) {
        this.duration = duration;
    }

    @Override
    public RealmList<RealmStringWrapper> realmGet$images() {
        return images;
    }

    @Override
    public void realmSet$images(RealmList<RealmStringWrapper> images) {
        this.images = images;
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public String realmGet$audio() {
        return audio;
    }

    @Override
    public void realmSet$audio(String audio) {
        this.audio = audio;
    }

    @Override
    public QuizItem realmGet$quiz() {
        return quiz;
    }

    @Override
    public void realmSet$quiz(QuizItem quiz) {
        this.quiz = quiz;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }

    @Override
    public RealmList<LatLngRealm> realmGet$wayPoints() {
        return wayPoints;
    }

    @Override
    public void realmSet$wayPoints(RealmList<LatLngRealm> wayPoints) {
        this.wayPoints = wayPoints;
    }

    @Override
    public RealmList<TransitionAudioModel> realmGet$audios() {
        return audios;
    }

    @Override
    public void realmSet$audios(RealmList<TransitionAudioModel> audios) {
        this.audios = audios;
    }

    @Override
    public int realmGet$dividedSegmentSize() {
        return dividedSegmentSize;
    }

    @Override
    public void realmSet$dividedSegmentSize(int dividedSegmentSize) {
        this.dividedSegmentSize = dividedSegmentSize;
    }

    /**
     * Legs whose distance is at or below this many metres keep their raw path points and get no
     * division.
     */
    private static final int MIN_WAY_DISTANCE_WALK = 50;
    /**
     * Multiplier from walking speed in km/h to segment size in metres: 4.8 km/h gives round(14.4)
     * = 14.
     */
    private static final int SPEED_TO_SEGMENT_SIZE_KOEF = 3;
    @PrimaryKey
    private String id;
    private String excursion_fk;
    private String distance;
    private String name;
    private String object_fk;
    private String object_next_fk;
    private QuizItem quiz;

    private String duration;
    private String image;
    private String audio;
    private RealmList<RealmStringWrapper> images;
    private String text;

    /**
     * Starts with no audios or images and with empty way point and index lists, which later code
     * fills.
     */
    public TransitionItem() {
        // A Realm proxy subclass needs its object context injected before the setters below run.
        if (this instanceof io.realm.internal.RealmObjectProxy) {
            ((io.realm.internal.RealmObjectProxy)this).realm$injectObjectContext();
        }
        realmSet$audios(null);
        realmSet$images(null);
        polylines = new ArrayList<>();
        realmSet$wayPoints(new RealmList<LatLngRealm>());
        segmentPoints = new ArrayList<>();
        startIndexesOfAudios = new ArrayList<>();
        endIndexesOfAudios = new ArrayList<>();
        activeSegmentsPoints = new ArrayList<>();
    }

    /**
     * Adds each point as a default way point through addWayPoint, then writes the same list back.
     */
    public void addAllWayPoints(List<LatLng> points) {
        RealmList<LatLngRealm> list = getWayPoints();
        for (LatLng point : points) {
            addWayPoint(point, true);
        }
        setWayPoints(list);
    }

    /**
     * Returns false when there is no start index after the last played audio; otherwise it
     * compares the gap between the end of the current audio and the start of the next with the
     * segment size.
     */
    public boolean isDistanseToNextAudioTooBig() {
        if (lastPlayedAudioIndex + 1 >= startIndexesOfAudios.size()) {
            return false;
        }
        // Example: current audio start 100 and duration 60 give an end of 160; a next start of 200
        // leaves a gap of 40, which is more than a segment size of 14, so the result is true.
        int startNextAudio = Integer.parseInt(realmGet$audios().get(lastPlayedAudioIndex + 1).getStart());
        int endCurrentAudio = (Integer.parseInt(realmGet$audios().get(lastPlayedAudioIndex).getStart()) +
                Integer.parseInt(realmGet$audios().get(lastPlayedAudioIndex).getDuration()));
        int segmentSize = getDividedSegmentSize();
        return startNextAudio - endCurrentAudio > segmentSize;
    }

    /**
     * Measures from the given location to the way point where the next audio starts and accepts
     * anything within one segment size.
     */
    public boolean isInRadiusNextAudio(double currentLat, double currentLng){
        try {
            int startNewTransitionSegment = (int)getStartIndexesOfAudios().get(lastPlayedAudioIndex + 1);
            LatLngRealm nextAudioPoint = getWayPoints().get(startNewTransitionSegment);
            LatLng currentMarker = new LatLng(currentLat, currentLng);
            double distanceToNextAudio = nextAudioPoint.getLatLng().distanceTo(currentMarker);
            Log.i("AudioService", "isInRadiusNextAudio: " + distanceToNextAudio);
            return  distanceToNextAudio <= getDividedSegmentSize() ;
        }
        catch (IndexOutOfBoundsException ignored){
            // With no next audio, or no such way point, the location counts as in radius.
            return true;
        }
    }

    /**
     * Uses the first transition audio's URL and falls back to the item's own audio field when the
     * list is empty.
     */
    public String getAudio() {
        return getAudios().size() > 0
                ? getAudios().get(0).getAudio()
                : realmGet$audio();
    }

    /**
     * Adds points along one path edge every interval metres, starting offset metres past
     * startPoint, and returns how far past nextPoint the next division point falls so spacing
     * carries on across edges.
     */
    private int divideSegments(LatLng startPoint, LatLng nextPoint, int firstPointBefore, int interval) {
        int nextPointPosition;
        addWayPoint(startPoint, true);
        double waySegmentLength = startPoint.distanceTo(nextPoint);
        nextPointPosition = firstPointBefore;
        // The carried offset skips this whole edge: with an offset of 20 and an edge of 12, only
        // the end is added and 8 is returned.
        if (nextPointPosition > waySegmentLength) {
            addWayPoint(nextPoint, true);
            return (int) (nextPointPosition - waySegmentLength);
        }
        // Example with offset 0, interval 14 and edge 30: points are put at 0, 14 and 28 m, the
        // position ends at 42, and 12 is returned.
        while (nextPointPosition <= waySegmentLength) {
            // firstPointBefore moves with nextPointPosition, so both hold the distance of the
            // current division point from startPoint.
            LatLng pointOnWaySegment = calculatePointByDistance(startPoint, nextPoint, firstPointBefore);
            addWayPoint(pointOnWaySegment, false);
            nextPointPosition += interval;
            firstPointBefore += interval;
        }
        addWayPoint(nextPoint, true);
        // The edge end is added as a default vertex, and addWayPoint drops it if an equal entry is
        // already stored.
        return (int) (nextPointPosition - waySegmentLength);
    }

    /**
     * Builds wayPoints from the path JSON; a path that fails to parse is treated as having no
     * points.
     */
    private void divideTransition() {
        int distance = Integer.parseInt(getDistance());
        List<LatLng> points;
        try {
            points = TourHelper.parseLatLngList(new JSONArray(getPath()));
        } catch (JSONException e) {
            points = new ArrayList<>();
            e.printStackTrace();
        }
        //divide big transitions and add default points
        if (distance > MIN_WAY_DISTANCE_WALK) {
            // With fewer than two path points nothing is added here, so wayPoints stays as it was.
            if (points.size() > 1) {
                int lastPassedPointBefore = 0;

                double wayDistance = Double.parseDouble(getDistance());
                double wayTimeWalk = Integer.parseInt(getDuration());
                // Speed comes from distance in metres over duration in seconds; for example, 1200
                // m in 900 s is 1.33 m/s, or 4.8 km/h, which gives a segment size of 14.
                double speedMS = wayDistance / wayTimeWalk;
                double speedKMH = speedMS * 3600 / 1000;
                realmSet$dividedSegmentSize((int) Math.round(SPEED_TO_SEGMENT_SIZE_KOEF * speedKMH));

                Log.i(TAG, "----tourId = " + getExcursion_fk() +
                        "   wayId = " + getId() +
                        "   dividedSegmentSize = " + realmGet$dividedSegmentSize() +
                        "   getDistance() = " + getDistance() +
                        "   getDuration() = " + getDuration() +
                        "   speedMS = " + speedMS +
                        "   speedKmH = " + speedKMH);

                // The path start is stored as non-default, so it becomes the first segment point.
                addWayPoint(points.get(0), false);
                for (int i = 1; i < points.size(); i++) {
                    // The returned remainder becomes the next edge's starting offset.
                    lastPassedPointBefore = divideSegments(points.get(i - 1), points.get(i), lastPassedPointBefore, realmGet$dividedSegmentSize());
                }
            }
        } else {
            // Short legs keep only their raw vertices, all marked as default.
            addAllWayPoints(points);
        }
    }

    /**
     * The path is parsed again only to skip drawing when it is empty; the segments themselves come
     * from wayPoints.
     */
    private void addAsPolylineToMap(MapboxMap mapBox, int color) {
        List<LatLng> list = new ArrayList<>();
        try {
            list.addAll(TourHelper.parseLatLngList(new JSONArray(getPath())));
        } catch (JSONException e) {
            Log.w(TransitionItem.class.getSimpleName(), "addAsPolylineToMap: ", e);
        }
        // Existing polyline references are dropped before redrawing, even when the map is null and
        // nothing new is drawn.
        if (list.size() > 0) {
            if (polylines.size() > 0) {
                polylines.clear();
            }
            if (mapBox == null) return;
            // One two-point polyline per pair of neighbouring way points, so n way points yield n
            // - 1 polylines.
            for (int i = 1; i < realmGet$wayPoints().size(); i++) {
                PolylineOptions polylineOptions = new PolylineOptions()
                        .add(realmGet$wayPoints().get(i - 1).getLatLng())
                        .add(realmGet$wayPoints().get(i).getLatLng())
                        .color(color)
                        .alpha(0.5f)
                        .width(4);
                polylines.add(mapBox.addPolyline(polylineOptions));
            }
        }
    }


    /**
     * The order of the steps matters: markOff needs the finished wayPoints, and the polyline
     * indexes line up with those way point indexes.
     */
    public void prepareAndAddTransitionPolyline(MapboxMap map, Context context) {
        // divideTransition appends to the existing way points and does not clear them first.
        divideTransition();
        // Needs at least one way point, because it reads the last entry.
        setLastWayPointNoDefault();
        markOff();
        addAsPolylineToMap(map, ContextCompat.getColor(context, R.color.blue_way_color));
    }

    /**
     * Paints the polylines that lie outside every audio's range: the run before each audio's start
     * index, the runs between one audio's end and the next audio's start, and everything from the
     * last end to the end of the list.
     */
    void updateEmptyPolylines(int color) {
        int startIndex = 0;
        for (int i = 0; i < realmGet$audios().size(); i++) {
            if(startIndexesOfAudios.size() <= i){
                break;
            }
            for (int r = startIndex; r < startIndexesOfAudios.get(i); r++) {
                if (r < polylines.size()) {
                    polylines.get(r).setColor(color);
                }
            }
            startIndex = endIndexesOfAudios.get(i);
        }
        // Example: starts [2, 10], ends [6, 15] and 20 polylines colour 0–1, 6–9 and then 15–19;
        // the tail loop includes the last end index itself.
        if (realmGet$audios().size() > 0 && endIndexesOfAudios.size() > realmGet$audios().size() - 1) {
            for (int i = polylines.size() - 1; i >= endIndexesOfAudios.get(realmGet$audios().size() - 1); i--) {
                polylines.get(i).setColor(color);
            }
        }
    }

    /**
     * This method calculates and updates progress of passing of transition polyline
     * @param color  color for paint polylines according to progress
     * @param progress   this parameter contains value in range 0..1, -1 or 2
     */
    public void updatePolyline(int color, double progress, int currentAudioIndex) {

        // Nothing is painted without audios or with a negative audio index.
        if (getAudios().size() == 0 || currentAudioIndex < 0) return;
        int currentSegmentIndex;
        int finishIndex;
        // With a single audio, or an end index of 0, the range runs to the last polyline.
        if (getAudios().size() > 1 && (endIndexesOfAudios.get(currentAudioIndex) > 0)) {
            finishIndex = endIndexesOfAudios.get(currentAudioIndex);
        } else {
            finishIndex = polylines.size();
        }

            // After PROGRESS_NOT_UPDATE_WAY a PROGRESS_MAX call is skipped once; otherwise it
            // falls through and paints from the audio's start index up to finishIndex.
            if (progress == PROGRESS_MAX) {
                if (lastProgress == PROGRESS_NOT_UPDATE_WAY) {
                    lastProgress = progress;
                    return;
                }
            } else if (progress == PROGRESS_NOT_UPDATE_WAY) {
                lastProgress = progress;
                return;
            } else if (progress == PROGRESS_SWITCH_NEXT_ITEM) {
                lastProgress = progress;
                updatePolyline(color, PROGRESS_MAX, currentAudioIndex);
                return;
            } else if (getSegmentPoints().size() > 1) {
                lastProgress = progress;
                int pointsSize = getActiveSegmentsPoints(currentAudioIndex).size();

                // Maps the fraction onto the audio's active points: 11 points at progress 0.35
                // give (int) 3.5, which is index 3.
                currentSegmentIndex = (int) ((pointsSize - 1) * progress);
                // nothing is painted unless a polyline containing the current point is found
                int startSearchIndex = finishIndex - 1;
                finishIndex = 0;
                // Searches backwards so the last polyline within the audio's range that touches
                // the target point sets the paint limit.
                for (int index = startSearchIndex; index >= startIndexesOfAudios.get(currentAudioIndex); index--) {
                    boolean notEqualsPoints = true;
                    for (LatLng segmentPoint : polylines.get(index).getPoints()) {
                        try {
                            // An exact double comparison works here because the polyline endpoints
                            // were built from the same way point coordinates.
                            if (segmentPoint.getLatitude() == activeSegmentsPoints.get(currentAudioIndex).get(currentSegmentIndex).getLatitude() &&
                                    segmentPoint.getLongitude() == activeSegmentsPoints.get(currentAudioIndex).get(currentSegmentIndex).getLongitude()) {
                                notEqualsPoints = false;
                                finishIndex = index;
                                break;
                            }
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                            notEqualsPoints = true;
                            break;
                        }
                    }
                    if (notEqualsPoints) {
                        continue;
                    }
                    break;
                }
            } else {
                finishIndex = 0;
            }

        // Guards the start index lookup below for legs where markOff found no audio start.
        if ( startIndexesOfAudios.isEmpty()) {
            AppLogger.logAction("startIndexesOfAudios.isEmpty()");
            return;
        }
        // Paints from the audio's start polyline up to finishIndex, not including finishIndex.
        for (int i = startIndexesOfAudios.get(currentAudioIndex); i < finishIndex ; i++) {
            polylines.get(i).setColor(color);
        }
    }

    /**
     * Interpolates linearly in latitude and longitude by the fraction distance / edge length in
     * metres; for example, 14 m along a 30 m edge moves 0.467 of the way.
     */
    private LatLng calculatePointByDistance(LatLng begin, LatLng end, int distance) {
        double x1 = begin.getLatitude();
        double y1 = begin.getLongitude();
        double x2 = end.getLatitude();
        double y2 = end.getLongitude();
        LatLng pointA = new LatLng(x1, y1);
        LatLng pointB = new LatLng(x2, y2);

        double T = pointA.distanceTo(pointB);
        double dL = distance / T;
        return new LatLng(x1 + (x2 - x1) * dL, y1 + (y2 - y1) * dL);
    }

    /**
     * Walks wayPoints and adds up edge lengths; for each audio in order it records the way point
     * before the first edge that reaches the audio's start value, then the one before the edge
     * that reaches start plus duration.
     */
    private void markOff() {
        int indexLastPoint;
        int indexNextPoint;
        int searchIndex = 0; // положение в path для разметки промежутков
        double distance = 0;
        boolean wasAddAudio = false;
        boolean findStart = true;

        for (int z = 0; z < realmGet$audios().size(); z++) {
            // When the total already passed the next audio's start, the search steps back one edge
            // so that audio can start where the previous one ended; wasAddAudio keeps that edge
            // from being counted twice.
            if (distance >= getStartAudio(z) && searchIndex > 0) {
                searchIndex--;
                wasAddAudio = true;
            }
            for (int i = searchIndex + 1; i < realmGet$wayPoints().size(); i++) {
                indexLastPoint = i - 1;
                indexNextPoint = i;
                double lastDistance = realmGet$wayPoints().get(indexLastPoint).getLatLng().distanceTo(realmGet$wayPoints().get(indexNextPoint).getLatLng());
                // The stepped-back edge is visited again but its length is already in the total.
                if (wasAddAudio) {
                    wasAddAudio = false;
                } else {
                    distance += lastDistance;
                }
                // findStart is kept across audios, so an audio whose end is never reached leaves
                // the next pass still looking for an end.
                if (findStart) {
                    if (distance >= getStartAudio(z)) {
                        startIndexesOfAudios.add(indexLastPoint);
                        findStart = false;
                        searchIndex = i;
                    }
                } else {
                    if (distance >= getEndOfAudio(z)) {
                        endIndexesOfAudios.add(indexLastPoint);
                        findStart = true;
                        searchIndex = i;
                        break;
                    }
                }
            }
        }

        // An audio that is still open when the way points run out ends at the last way point.
        if (endIndexesOfAudios.size() < startIndexesOfAudios.size()) {
            endIndexesOfAudios.add(realmGet$wayPoints().size() - 1);
        }
    }

    /**
     * Returns 0 for an index with no audio.
     */
    private int getStartAudio(int index) {
        return getAudios().size() == 0 || index >= getAudios().size() ? 0 : Integer.parseInt(getAudios().get(index).getStart());
    }


    /**
     * Returns start plus duration, for example 30 + 45 = 75; past the last audio it returns the
     * whole leg's duration.
     */
    private int getEndOfAudio(int index) {
        return (getAudios().size() == 0 || index >= getAudios().size()) ? (Integer.parseInt(getDuration()))
                : (Integer.parseInt(getAudios().get(index).getStart()) + Integer.parseInt(getAudios().get(index).getDuration()));
    }

    /**
     * Colours every drawn polyline, whatever the audio ranges are.
     */
    public void fillTransitionAsPassed(int color) {
        for (Polyline polylineSegment : polylines) {
            polylineSegment.setColor(color);
        }
    }

    /**
     * Builds "<open_obj_way text> <start step>-<end step>" from the items whose ids match
     * object_fk and object_next_fk; a step with no match stays empty, and a later match replaces
     * an earlier one.
     */
    public String getDescription(StringProvider stringProvider, List<NewObjectItem> items) {
        String start = "";
        String end = "";
        for (NewObjectItem stantionItem : items) {
            if (stantionItem.getId().equals(getObject_fk())) {
                start = stantionItem.getStep();
            }
            if (stantionItem.getId().equals(getObject_next_fk())) {
                end = stantionItem.getStep();
            }
        }

        String open_obj = stringProvider.getText("open_obj_way");

        // Example: matches with steps 3 and 4 give the text, a space, and then "3-4".
        String result = open_obj.concat(" ").concat(start).concat("-").concat(end);
        return result;
    }

    /**
     * Same result as the NewObjectItem overload, but takes StantionItem entries, with the
     * arguments in the opposite order.
     */
    public String getDescription(List<StantionItem> items, StringProvider stringProvider) {
        String start = "";
        String end = "";
        for (StantionItem stantionItem : items) {
            if (stantionItem.getId().equals(getObject_fk())) {
                start = stantionItem.getStep();
            }
            if (stantionItem.getId().equals(getObject_next_fk())) {
                end = stantionItem.getStep();
            }
        }

        String open_obj = stringProvider.getText("open_obj_way");

        String result = open_obj.concat(" ").concat(start).concat("-").concat(end);
        return result;
    }

    /**
     * Adds up the audio durations and keeps the total when it is above zero, so later calls return
     * it straight away.
     */
    public int getAudiosDuration() {
        if (audiosDuration > 0) {
            return audiosDuration;
        }
        for (TransitionAudioModel transitionAudio : getAudios()) {
            // A default audio drops the partial sum and returns the leg distance instead, without
            // caching it.
            if (transitionAudio.isDefaultAudio()) {
                audiosDuration = 0;
                return Integer.valueOf(getDistance());
            }
            audiosDuration += Integer.parseInt(transitionAudio.getDuration());
        }
        return audiosDuration;
    }

    /**
     * Prefers the first entry of images; with no images it falls back to the single image field;
     * empty values come back as "".
     */
    public String getImageUrl() {
        if (getImages().isEmpty()) {
            if (TextUtils.isEmpty(getImage())) { {
                return "";
            }
        }
            return getImage();
        }
        String image = getImages().get(0).getValue();
        if (TextUtils.isEmpty(image)) {
            return "";
        }
        return image;
    }

    /**
     * Remaining duration of the transition that is not covered by its audios
     */
    public int getLastEmptySegmentSize() {
        if (getAudios().size() == 0) return 0;
        // Example: duration 600, audio total 400 and first start 50 leave 150; a negative result
        // is clamped to 0.
        int result = Integer.parseInt(getDuration()) - getAudiosDuration() - getStartAudio(0);
        return result > 0
                ? result
                : 0;
    }

    /**
     * Builds every audio's list on the first call, which needs markOff to have filled the start
     * and end indexes.
     */
    private List<LatLng> getActiveSegmentsPoints(int audioIndex) {
        if (activeSegmentsPoints.size() == 0) {
            initActiveSegmentsPoints();
        }
        return activeSegmentsPoints.get(audioIndex);
    }

    private List<LatLng> getSegmentPoints() {
        if (segmentPoints.size() == 0) {
            initSegmentPoints();
        }
        return segmentPoints;
    }

    /**
     * Collects the way points that are not default path points
     */
    private void initSegmentPoints() {
        // These are the first point, the division points and the last point, so progress fractions
        // fall on roughly even spacing.
        for (LatLngRealm point : realmGet$wayPoints()) {
            if (!point.isDefaultPathPoint()) {
                segmentPoints.add(point.getLatLng());
            }
        }
    }

    /**
     * For each audio it finds, among segment points, the one equal to the way point at the audio's
     * start index and the one at its end index, and copies the inclusive run between them.
     */
    private void initActiveSegmentsPoints() {
        activeSegmentsPoints.clear();
        int nextSequenceStartIndex = 0;
        for (int i = 0; i < getAudios().size(); i++) {
            List<LatLng> points = new ArrayList<>();
            int startSequenceIndex = 0;
            int finishSequenceIndex = 0;
            for (int y = nextSequenceStartIndex; y < getSegmentPoints().size(); y++) {
                // The scan resumes from the previous audio's end match; an index that is never
                // matched stays 0.
                if (realmGet$wayPoints().get(startIndexesOfAudios.get(i)).equals(getSegmentPoints().get(y))) {
                    startSequenceIndex = y;
                } else if (realmGet$wayPoints().get(endIndexesOfAudios.get(i)).equals(getSegmentPoints().get(y))) {
                    finishSequenceIndex = y;
                    nextSequenceStartIndex = y;
                    break;
                }
            }
            // If the start match comes after an unmatched end, the range is empty and the audio
            // gets no points.
            for (int a = startSequenceIndex; a <= finishSequenceIndex; a++) {
                points.add(getSegmentPoints().get(a));
            }
            activeSegmentsPoints.add(points);
        }
    }

    /**
     * Formats the leg's duration field (seconds parsed as int) with TourHelper's long format.
     */
    public String getPrettyDistanceDuration(StringProvider stringProvider) {
        return TourHelper.formatLongDuration(stringProvider, Integer.parseInt(getDuration()));
    }

    public String getPrettyAudiosDuration(StringProvider stringProvider) {
        return TourHelper.formatShortDuration(stringProvider, String.valueOf(getAudiosDuration()));
    }

    /**
     * Returns the JSON array text stored in path's list wrapper.
     */
    public String getPath() {
        return realmGet$path().getList().getValue();
    }

    /**
     * Read by isDistanseToNextAudioTooBig and isInRadiusNextAudio.
     */
    public int getLastPlayedAudioIndex() {
        return lastPlayedAudioIndex;
    }

    public void setLastPlayedAudioIndex(int lastPlayedAudioIndex) {
        this.lastPlayedAudioIndex = lastPlayedAudioIndex;
    }

    /**
     * Replaces the last way point with a non-default copy, so initSegmentPoints includes the route
     * end.
     */
    public void setLastWayPointNoDefault() {
        RealmList<LatLngRealm> list = getWayPoints();
        LatLng latLng = list.get(list.size() - 1).getLatLng();
        list.set(list.size() - 1, new LatLngRealm(latLng, false));
        setWayPoints(list);
    }

    /**
     * Appends the point unless an existing entry's equals returns true for it; the linear scan
     * makes building n points cost O(n²).
     */
    public void addWayPoint(LatLng point, boolean isDefault) {
        RealmList<LatLngRealm> points = getWayPoints();
        for (LatLngRealm p : points) {
            if (p.equals(point)) {
                return;
            }
        }
        points.add(new LatLngRealm(point, isDefault));
        setWayPoints(points);
    }

    @Override
    public String toString() {
        // Always returns an empty string.
        return "";
    }

    /**
     * Only the stored value 1 counts as done.
     */
    public boolean isDone() {
        return realmGet$isDone() == 1;
    }

    public void setIsDone(int isDone) {
        Log.d(TAG, "**setIsDone: " + isDone + "  id: " + getId());
        realmSet$isDone(isDone);
    }

    public int getIsDone() {
        return realmGet$isDone();
    }

    public String getId() {
        return realmGet$id();
    }

    public String getExcursion_fk() {
        return realmGet$excursion_fk();
    }

    public String getDistance() {
        return realmGet$distance();
    }

    public String getDuration() {
        return realmGet$duration();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getObject_fk() {
        return realmGet$object_fk();
    }

    public String getObject_next_fk() {
        return realmGet$object_next_fk();
    }

    public String getImage() {
        return realmGet$image();
    }

    public RealmList<TransitionAudioModel> getAudios() {
        return realmGet$audios();
    }

    public List<Integer> getStartIndexesOfAudios() {
        return startIndexesOfAudios;
    }

    public int getDividedSegmentSize() {
        return realmGet$dividedSegmentSize();
    }

    public String getText() {
        return realmGet$text();
    }

    public RealmList<LatLngRealm> getWayPoints() {
        return realmGet$wayPoints();
    }

    public void setWayPoints(RealmList<LatLngRealm> wayPoints) {
        realmSet$wayPoints(wayPoints);
    }

    /**
     * Collects the non-empty audio URLs in list order.
     */
    public List<String> getAudiosUrl() {
        List<String> urls = new ArrayList<>();
        for (TransitionAudioModel audio : realmGet$audios()) {
            String audioUrl = audio.getAudio();
            if (!TextUtils.isEmpty(audioUrl)) {
                urls.add(audioUrl);
            }
        }
        return urls;
    }

    public RealmList<RealmStringWrapper> getImages() {
        return realmGet$images();
    }

    public QuizItem getQuiz() {
        return realmGet$quiz();
    }

}
