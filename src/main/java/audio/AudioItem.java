/*
 * Describes one playable tour audio built from a tour, object, transition, station, exhibit,
 * advertising or quiz element, each through its own constructor, which copies the element's id,
 * title, step label and image into the same fields. The type, subtype and fileStep fields together
 * name the audio file that getPath looks for under the tour's external files directory, so an item
 * only yields a path once that file exists. A transition item also keeps its matching audio entry,
 * which the segment, duration and restriction getters read. Equality and hashing use id, type and
 * index only.
 */
package audio;

import android.content.Context;
import android.text.TextUtils;

import app.support.TourHelper;

import com.telvafen.audioguide.api.StringProvider;
import com.telvafen.audioguide.model.QuizAnswer;
import com.telvafen.audioguide.model.QuizVariant;
import com.telvafen.audioguide.model.RealmStringWrapper;
import com.telvafen.audioguide.model.new_version_model.Advertising;
import com.telvafen.audioguide.model.new_version_model.Exhibit;
import com.telvafen.audioguide.model.new_version_model.NewObjectItem;
import com.telvafen.audioguide.model.new_version_model.StantionItem;
import com.telvafen.audioguide.model.new_version_model.TourModel;
import com.telvafen.audioguide.model.new_version_model.TransitionAudioModel;
import com.telvafen.audioguide.model.new_version_model.TransitionItem;

import java.io.File;
import java.util.List;
import java.util.Objects;

/**
 * One playable audio of a tour element. The id is the element's id, the type says which of its
 * audios it is ("object", "way", "stantion_intro", "quiz", "exhibit", "tour", ...). The file is
 * looked up under the name QwixiDownloadManager gives it (AudioRequestModel), so only a
 * downloaded audio has a path.
 */
public class AudioItem {
    private String id;
    private String type = "";
    /**
     * First part of the full-audio file name, e.g. way_2 or object; for a tour demo it holds the
     * demo file name.
     */
    private String subtype = "";
    /**
     * Last part of the file name: the element id for most items, the demo file name itself for a
     * tour demo.
     */
    private String fileStep = "";
    /**
     * Switches getPath to the tour's demo folder, where the file name is used as is, with no
     * subtype or extension added.
     */
    private boolean demo;
    private String tourId = "";
    private String title = "";
    private String stepName = "";
    private String image = "";
    /**
     * Position of a transition audio among those with a URL; 0 for every other kind of item.
     */
    private int index;
    private boolean hasQuiz;
    /**
     * False until setLast or markAsLast changes it; shouldHideOnComplete reports it.
     */
    private boolean last;
    /**
     * Stays null for non-transition items and when audioIndex matches no audio with a URL; the
     * segment getters then return 0 or false.
     */
    private TransitionAudioModel wayAudio;
    private boolean lastSegment;
    /**
     * Needed by getPath; without it the item has no path.
     */
    private Context context;

    /**
     * Only the id is set: type and subtype stay "" and context is null, so getPath returns "" and
     * the item equals only others with the same id, an empty type and index 0.
     */
    public AudioItem(String id) {
        this.id = id;
    }

    // demo audio of a tour
    public AudioItem(TourModel tour, Context context) {
        this.id = tour.getId();
        this.type = "tour";
        // For the demo, subtype and fileStep are both the demo file name, so getPath looks for
        // demo/<that name> in the tour folder.
        this.subtype = tour.getDemoFilename();
        this.fileStep = tour.getDemoFilename();
        this.demo = true;
        this.tourId = tour.getId();
        this.title = tour.getName();
        this.stepName = tour.getName();
        this.image = firstImage(tour.getImages());
        this.context = context;
    }

    public AudioItem(NewObjectItem object, Context context, StringProvider stringProvider, TourModel tour) {
        this.id = object.getId();
        this.type = "object";
        this.subtype = "object";
        // The file name part and step label are computed by TourHelper from the object and the
        // tour's object list.
        this.fileStep = TourHelper.getObjectId(object, tour.getObjects());
        this.tourId = tour.getId();
        this.title = object.getTitle();
        this.stepName = TourHelper.getStepLabel(object, tour.getObjects());
        // An object with an image list uses getImageUrl; otherwise its single image is used, with
        // null turned into "".
        this.image = object.getImages() != null ? object.getImageUrl() : nonNull(object.getImage());
        this.hasQuiz = object.getQuiz() != null;
        this.context = context;
    }

    public AudioItem(TransitionItem transition, Context context, TourModel tour, int audioIndex) {
        this.id = transition.getId();
        this.type = "way";
        // E.g. audioIndex 2 gives subtype way_2, so the file sought is
        // full_audio/way_2_<transition id>.aac.
        this.subtype = "way_" + audioIndex;
        this.fileStep = transition.getId();
        this.tourId = tour.getId();
        this.title = transition.getName();
        this.stepName = transition.getName();
        this.image = transition.getImages() != null ? transition.getImageUrl() : nonNull(transition.getImage());
        this.index = audioIndex;
        this.context = context;
        // the same entries as TransitionItem.getAudiosUrl, which skips audios without a url
        int i = 0;
        if (transition.getAudios() != null) {
            for (TransitionAudioModel audio : transition.getAudios()) {
                if (TextUtils.isEmpty(audio.getAudio())) continue;
                if (i == audioIndex) wayAudio = audio;
                i++;
            }
        }
        // Example: audios with a URL, with an empty URL, with a URL; audioIndex 1 skips the empty
        // entry and picks the third, i ends at 2, and 1 == 2 - 1 makes it the last segment. An
        // index past the end leaves wayAudio null and lastSegment false.
        this.lastSegment = wayAudio != null && audioIndex == i - 1;
    }

    /**
     * type is one of stantion_intro, stantion, stantion_task, quiz, quiz_clue, stantion_final.
     */
    public AudioItem(StantionItem station, String type, Context context, StringProvider stringProvider, TourModel tour) {
        // an intro item only where the station has intro audio; else the station's own item, as TourModel.getAudioItem picks it
        if (type.equals("stantion_intro") && TextUtils.isEmpty(station.getIntro_audio())) type = TextUtils.isEmpty(station.getAbout_audio()) ? "stantion_task" : "stantion";
        // After the rewrite above, an intro request for a station without intro audio becomes
        // stantion when it has about audio and stantion_task when it has neither; subtype copies
        // the result, so the file is <type>_<station id>.aac.
        this.id = station.getId();
        this.type = type;
        this.subtype = type;
        this.fileStep = station.getId();
        this.tourId = tour.getId();
        this.title = station.getName();
        this.stepName = station.getStep();
        this.image = firstImage(station.getImages());
        this.context = context;
    }

    public AudioItem(StantionItem station, Context context, TourModel tour) {
        // Asks for the intro audio; stringProvider may be null here because the station
        // constructor never reads it.
        this(station, "stantion_intro", context, null, tour);
    }

    public AudioItem(Exhibit exhibit, Context context, TourModel tour) {
        this.id = exhibit.getId();
        this.type = "exhibit";
        this.subtype = "exhibit";
        this.fileStep = exhibit.getId();
        this.tourId = tour.getId();
        this.title = exhibit.getName();
        // For an exhibit the step label is its number.
        this.stepName = exhibit.getNumber();
        this.image = firstImage(exhibit.getImages());
        this.context = context;
    }

    public AudioItem(Advertising advertising, Context context, TourModel tour) {
        this.id = advertising.getId();
        this.type = "advertising";
        // The subtype adv, not the type, names the file: adv_<id>.aac.
        this.subtype = "adv";
        this.fileStep = advertising.getId();
        this.tourId = tour.getId();
        this.title = advertising.getName();
        this.stepName = advertising.getName();
        this.image = firstImage(advertising.getImages());
        this.context = context;
    }

    public AudioItem(QuizAnswer answer, Context context, TourModel tour, String label) {
        this.id = answer.getId();
        this.type = "quiz_answer";
        this.subtype = "quiz_answer";
        this.fileStep = answer.getId();
        this.tourId = tour.getId();
        // Quiz answer and variant items take both title and step label from the caller's label,
        // not from the model.
        this.title = label;
        this.stepName = label;
        this.image = answer.getImage();
        this.context = context;
    }

    public AudioItem(QuizVariant variant, Context context, TourModel tour, String label) {
        this.id = variant.getId();
        this.type = "quiz_variant";
        this.subtype = "quiz_variant";
        this.fileStep = variant.getId();
        this.tourId = tour.getId();
        this.title = label;
        this.stepName = label;
        this.image = variant.getImage();
        this.context = context;
    }

    /**
     * Returns the first non-empty image value; "" for a null list, an empty list or a list of only
     * empty values.
     */
    private static String firstImage(List<RealmStringWrapper> images) {
        if (images == null) return "";
        for (RealmStringWrapper wrapper : images) {
            if (!TextUtils.isEmpty(wrapper.getValue())) return wrapper.getValue();
        }
        return "";
    }

    private static String nonNull(String value) {
        return value != null ? value : "";
    }

    /**
     * Non-numeric text, decimals such as "12.5" and null all become 0, so a bad start or duration
     * reads as zero.
     */
    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getId() {
        return id;
    }

    /**
     * getObjectId and getElementId both return the same id as getId.
     */
    public String getObjectId() {
        return id;
    }

    public String getElementId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getSubtype() {
        return subtype;
    }

    /**
     * The downloaded file, or "" when it is not on the device.
     */
    public String getPath() {
        // Example: tour t1, subtype way_0 and fileStep x give <external
        // files>/t1/full_audio/way_0_x.aac; a demo file d.mp3 gives <external
        // files>/t1/demo/d.mp3.
        if (context == null || TextUtils.isEmpty(fileStep)) return "";
        File tourDir = context.getExternalFilesDir(tourId);
        // getExternalFilesDir returns null when shared storage is not available.
        if (tourDir == null) return "";
        File file = demo
                ? new File(new File(tourDir, "demo"), fileStep)
                : new File(new File(tourDir, "full_audio"), subtype + "_" + fileStep + ".aac");
        // Only an existing file yields a path, so an audio that is not on the device gives "".
        return file.exists() ? file.getPath() : "";
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return title;
    }

    public String getStepName() {
        return stepName;
    }

    public String getImage() {
        return image;
    }

    public String getImageUrl() {
        return image;
    }

    public String getTourId() {
        return tourId;
    }

    public Context getContext() {
        return context;
    }

    public int getIndex() {
        return index;
    }

    /**
     * getAudioIndex and getProgress both return the same index field.
     */
    public int getAudioIndex() {
        return index;
    }

    public int getProgress() {
        return index;
    }

    // start of this way audio on its transition, in the units of TransitionAudioModel.start
    public int getDividedSegment() {
        // No matched audio and a start that is not an integer both give 0.
        return wayAudio != null ? parseInt(wayAudio.getStart()) : 0;
    }

    public boolean isLastSegment() {
        return lastSegment;
    }

    /**
     * True only for a transition item whose matched audio entry is flagged as default.
     */
    public boolean isRestricted() {
        return wayAudio != null && wayAudio.isDefaultAudio();
    }

    public int getDurationSeconds() {
        // 0 when there is no matched audio or the duration text is not an integer.
        return wayAudio != null ? parseInt(wayAudio.getDuration()) : 0;
    }

    public boolean hasQuiz() {
        return hasQuiz;
    }

    public boolean shouldHideOnComplete() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public void markAsLast() {
        last = true;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AudioItem)) return false;
        AudioItem that = (AudioItem) o;
        // Two items match when id, type and index match, whatever their tour, subtype, context or
        // flags; hashCode uses the same three fields, so the two stay consistent in hash
        // collections.
        return index == that.index && Objects.equals(id, that.id) && Objects.equals(type, that.type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, type, index);
    }

    @Override
    public String toString() {
        return "AudioItem{id=" + id + ", type=" + type + ", index=" + index + "}";
    }
}
