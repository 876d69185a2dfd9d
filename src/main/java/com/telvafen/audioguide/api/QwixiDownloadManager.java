/*
 * Downloads a tour's audio and image files into app-specific external storage, and checks whether
 * a tour or its demo is already on disk. downloadTour queues a tour by its id and starts it when
 * it is at the head of toutsQueue. startDownload builds the audio requests with getAudioList and
 * submits them to a shared thread pool; when the last audio request finishes, startDownloadImages
 * does the same with getImageList. Per-request listeners add progress into currentProgresses and
 * pass running totals, failures and finishes to the listener given to setDownloadListener.
 * finishDownloadingTourIfExist ends a tour once, drops it from the queue and starts the next; the
 * shared state is locked because pool threads reach it.
 */
package com.telvafen.audioguide.api;

import rx.Observable;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.support.AppLogger;
import app.support.TourHelper;

import com.telvafen.audioguide.model.AudioRequestModel;
import com.telvafen.audioguide.model.ImageRequestModel;
import com.telvafen.audioguide.model.QuizAnswer;
import com.telvafen.audioguide.model.QuizItem;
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
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class QwixiDownloadManager {
    private static final String TAG = "QwixiDownloadManager";

    /**
     * Tour id to summed progress for every tour that is queued or downloading. An entry exists
     * from downloadTour until finishDownloadingTourIfExist removes it, and addProgress drops
     * progress for ids without one. All access in this class except getDownloadingStatuses locks
     * on the map.
     */
    private final HashMap<String, Long> currentProgresses;

    /**
     * Tours waiting or downloading, in the order downloadTour added them. The tour at index 0 is
     * the one being downloaded; the rest wait until finishDownloadingTourIfExist removes the head
     * and starts the new head. The list is synchronized so pool threads and callers can change it
     * at once.
     */
    private final List<TourModel> toutsQueue;
    /**
     * Used to resolve the per-tour external files directory and to set each request's destination.
     */
    private final Context context;
    /**
     * Pool shared by every tour's requests. downloadTour creates it lazily and recreates it after
     * a shutdown; the audio failure path shuts it down once the queue is empty.
     */
    private ExecutorService downloader;
    /**
     * Outer listener receiving running totals, failures and finishes keyed by tour id. It is read
     * from pool threads each time a callback fires, so a replacement only affects later callbacks.
     */
    private DownloadListener downloadListener;

    public QwixiDownloadManager(Context context) {
        this.context = context;
        currentProgresses = new HashMap<>();
        toutsQueue = Collections.synchronizedList(new ArrayList<TourModel>());
    }


    /**
     * Reports a demo as downloaded only when the tour's demo directory holds exactly one entry.
     * With zero or two entries, a missing directory (listFiles returns null) or a null tour, the
     * result is false.
     */
    public static boolean checkDemoDownloaded(TourModel object, Context context) {
        if (object == null) {
            return false;
        }
        // getExternalFilesDir returns an app-specific directory named after the tour id, or null
        // when external storage is not available.
        File externalPath = context.getExternalFilesDir(object.getId());
        if (externalPath == null) {
            return false;
        }
        String path = externalPath.toString() + "/demo";
        File directory = new File(path);

        if (directory.listFiles() == null) {
            return false;
        }
        int lengthAudio = directory.listFiles().length;
        return (lengthAudio == 1);
    }

    // Counts the media files a tour needs and compares the count with the files on disk
    public static boolean checkTourDownloaded(TourModel object, Context context) {
        if (object == null) return false;
        if (TextUtils.isEmpty(object.getId())) return false;

        if (object.isExcursion() && object.getObjects() == null) return false;
        if (object.isQuest() && object.getStantions() == null) return false;
        if (object.isMuseum() && object.getExhibits() == null) return false;

        File externalPath = context.getExternalFilesDir(object.getId());
        if (externalPath == null) return false;

        String path = externalPath.toString() + "/full_audio";
        String imagePath = externalPath.toString() + "/images";

        boolean downloaded;

        // Each term counts one media field, keeping only entries whose value is non-empty;
        // count().toBlocking().first() runs the count synchronously and yields an int. For
        // example, 3 objects with audio plus 2 stations that each have only an intro image add up
        // to 5.
        int sizeAudio = Observable.from(object.getObjects()).filter(objectItem -> !TextUtils.isEmpty(objectItem.getAudio())).count().toBlocking().first() +
                Observable.from(object.getStantions()).filter(stantionItem -> !TextUtils.isEmpty(stantionItem.getAbout_audio())).count().toBlocking().first() +
                Observable.from(object.getStantions()).filter(stantionItem -> !TextUtils.isEmpty(stantionItem.getAbout_image())).count().toBlocking().first() +
                Observable.from(object.getStantions()).filter(stantionItem -> !TextUtils.isEmpty(stantionItem.getIntro_image())).count().toBlocking().first() +
                Observable.from(object.getStantions()).filter(stantionItem -> !TextUtils.isEmpty(stantionItem.getIntro_audio())).count().toBlocking().first() +
                Observable.from(object.getStantions()).filter(stantionItem -> !TextUtils.isEmpty(stantionItem.getFinal_image())).count().toBlocking().first() +
                Observable.from(object.getStantions()).filter(stantionItem -> !TextUtils.isEmpty(stantionItem.getFinal_audio())).count().toBlocking().first() +
                Observable.from(object.getStantions()).filter(stantionItem -> !TextUtils.isEmpty(stantionItem.getTask_image())).count().toBlocking().first() +
                Observable.from(object.getStantions()).filter(stantionItem -> !TextUtils.isEmpty(stantionItem.getTask_audio())).count().toBlocking().first() +
                Observable.from(object.getStantions()).filter(stantionItem -> !TextUtils.isEmpty(stantionItem.getAnswer_image())).count().toBlocking().first() +
                Observable.from(object.getStantions()).filter(stantionItem -> !TextUtils.isEmpty(stantionItem.getAnswer_audio())).count().toBlocking().first() +
                Observable.from(object.getStantions()).filter(stantionItem -> !TextUtils.isEmpty(stantionItem.getQuestion_image())).count().toBlocking().first() +
                Observable.from(object.getStantions()).filter(stantionItem -> !TextUtils.isEmpty(stantionItem.getQuestion_audio())).count().toBlocking().first() +
                Observable.from(object.getAdv()).filter(advItem -> !TextUtils.isEmpty(advItem.getAudio())).count().toBlocking().first();

        // Advertising images are added one by one, and empty image values are skipped, as in every
        // loop below.
        for (Advertising adv : object.getAdv()) {
            for (RealmStringWrapper image : adv.getImages()) {
                if (!TextUtils.isEmpty(image.getValue())) {
                    sizeAudio++;
                }
            }
        }

        sizeAudio += Observable.from(object.getExhibits()).filter(exhibitItem -> !TextUtils.isEmpty(exhibitItem.getAudio())).count().toBlocking().first();

        for (Exhibit adv : object.getExhibits()) {
            for (RealmStringWrapper image : adv.getImages()) {
                if (!TextUtils.isEmpty(image.getValue())) {
                    sizeAudio++;
                }
            }
        }


        // Station gallery images, plus the image and audio of each answer and variant when those
        // lists are present.
        for (StantionItem stantion : object.getStantions()) {
            for (RealmStringWrapper image : stantion.getImages()) {
                if (!TextUtils.isEmpty(image.getValue())) {
                    sizeAudio++;
                }
            }

            if (stantion.getAnswers() != null) {
                sizeAudio += Observable.from(stantion.getAnswers()).filter(quiz -> !TextUtils.isEmpty(quiz.getImage())).count().toBlocking().first();
                sizeAudio += Observable.from(stantion.getAnswers()).filter(quiz -> !TextUtils.isEmpty(quiz.getAudio())).count().toBlocking().first();
            }
            if (stantion.getVariants() != null) {
                sizeAudio += Observable.from(stantion.getVariants()).filter(quiz -> !TextUtils.isEmpty(quiz.getImage())).count().toBlocking().first();
                sizeAudio += Observable.from(stantion.getVariants()).filter(quiz -> !TextUtils.isEmpty(quiz.getAudio())).count().toBlocking().first();
            }
        }


        // Each non-empty audio of a transition counts once, matching the one request per audio URL
        // that getAudioList adds.
        for (TransitionItem wayObject : object.getTransitions()) {
            for (TransitionAudioModel audio : wayObject.getAudios()) {
                if (!TextUtils.isEmpty(audio.getAudio())) {
                    sizeAudio++;
                }
            }
        }


        // Quiz media below lands in sizeImage even when it is audio. Only the sum filesSize is
        // compared, so which counter holds a file does not change the result.
        int sizeImage = Observable.from(object.getImages()).filter(image -> !TextUtils.isEmpty(image.getValue())).count().toBlocking().first();


        // For each object quiz, its image, audio, clue image, clue audio and each answer's image
        // and audio count once when non-empty.
        for (NewObjectItem objectItem : object.getObjects()) {
            for (RealmStringWrapper image : objectItem.getImages()) {
                if (!TextUtils.isEmpty(image.getValue())) {
                    sizeImage++;
                }
            }
            if (objectItem.getQuiz() != null) {
                QuizItem quizItem = objectItem.getQuiz();
                if (!TextUtils.isEmpty(quizItem.getImage())) {
                    sizeImage++;
                }
                if (!TextUtils.isEmpty(quizItem.getAudio())) {
                    sizeImage++;
                }
                if (!TextUtils.isEmpty(quizItem.getAnswer_image())) {
                    sizeImage++;
                }
                if (!TextUtils.isEmpty(quizItem.getAnswer_audio())) {
                    sizeImage++;
                }
                for (QuizAnswer answer : quizItem.getAnswers()) {
                    if (!TextUtils.isEmpty(answer.getImage())) {
                        sizeImage++;
                    }
                    if (!TextUtils.isEmpty(answer.getAudio())) {
                        sizeImage++;
                    }

                }
            }
        }

        // Transition quizzes are counted exactly like object quizzes above.
        for (TransitionItem objectItem : object.getTransitions()) {
            for (RealmStringWrapper image : objectItem.getImages()) {
                if (!TextUtils.isEmpty(image.getValue())) {
                    sizeImage++;
                }
            }
            if (objectItem.getQuiz() != null) {
                QuizItem quizItem = objectItem.getQuiz();
                if (!TextUtils.isEmpty(quizItem.getImage())) {
                    sizeImage++;
                }
                if (!TextUtils.isEmpty(quizItem.getAudio())) {
                    sizeImage++;
                }
                if (!TextUtils.isEmpty(quizItem.getAnswer_image())) {
                    sizeImage++;
                }
                if (!TextUtils.isEmpty(quizItem.getAnswer_audio())) {
                    sizeImage++;
                }
                for (QuizAnswer answer : quizItem.getAnswers()) {
                    if (!TextUtils.isEmpty(answer.getImage())) {
                        sizeImage++;
                    }
                    if (!TextUtils.isEmpty(answer.getAudio())) {
                        sizeImage++;
                    }
                }
            }
        }


        Log.d("Files", "Path: " + path);
        File audioDirectory = new File(path);
        File imageDirectory = new File(imagePath);

        // A missing full_audio or images directory makes listFiles return null, so the tour counts
        // as not downloaded.
        if (audioDirectory.listFiles() == null || imageDirectory.listFiles() == null) {
            return false;
        }
        int lengthAudio = audioDirectory.listFiles().length;
        int filesSize = sizeAudio + sizeImage;
        // A tour that expects zero files is never reported downloaded. With an empty audio
        // directory this guard returns false; otherwise the comparison below compares 0 with a
        // positive count.
        if (filesSize == 0 && lengthAudio == 0) {
            return false;
        }
        int lengthImage = imageDirectory.listFiles().length;

        Log.d(TAG, "**checkTourDownloaded downloaded: " + filesSize + "   lengthAudio : " + lengthAudio + "    lengthImage : " + lengthImage);

        // Only counts are compared, not names. For example, 5 expected files and 3 + 2 directory
        // entries count as downloaded, while 3 + 1 do not; any extra entry also breaks the match.
        downloaded = (filesSize == lengthAudio + lengthImage);
        return downloaded;
    }


    /**
     * Ends a tour's download once. The progress entry removal acts as a latch: when several
     * requests of one tour fail, only the first call passes the check, so the tour is dequeued and
     * the next one started just once.
     */
    private void finishDownloadingTourIfExist(String currentProgress) {
        synchronized (currentProgresses) {
            if (currentProgresses.remove(currentProgress) == null) return;
        }
        Log.d(TAG, "*****finishDownloadingTourIfExist: " + currentProgress);
        TourModel find = null;
        synchronized (toutsQueue) {
            // The search holds the list lock because iterating a synchronized list is not atomic
            // on its own.
            for (TourModel tour : toutsQueue) {
                if (tour.getId().equals(currentProgress)) {
                    find = tour;
                }
            }
        }
        if (find != null) {
            toutsQueue.remove(find);
        }
        // The new head is the next waiting tour, since the finished tour was at index 0. Its
        // progress entry was put by downloadTour, so its callbacks are accepted.
        if (!toutsQueue.isEmpty()) {
            startDownload(toutsQueue.get(0));
        }
    }

    /**
     * Adds a request's increment to its tour's running total and returns the new total, or null
     * once the tour has finished or failed.
     */
    private Long addProgress(String tourId, long progress) {
        synchronized (currentProgresses) {
            Long current = currentProgresses.get(tourId);
            // A missing entry means the tour was finished or failed, so late increments from
            // requests still running on the pool are dropped instead of creating a new entry.
            if (current == null) return null;
            Long sizeUpdated = current + progress;
            currentProgresses.put(tourId, sizeUpdated);
            return sizeUpdated;
        }
    }


    /**
     * Builds one audio request per non-empty audio URL of the tour. Object, station about,
     * advertising and exhibit audio come first, then transition audio, then station task, final
     * and intro audio and variant audio, and last the quiz, clue and answer audio of every
     * collected quiz.
     */
    private LinkedList<AudioRequestModel> getAudioList(TourModel tourItem) {
        // Collects transition quizzes first, then object quizzes, then station quizzes; the quiz
        // loops below walk it in that order.
        List<QuizItem> quizItems = new ArrayList<>();

        // The filter also records each object's quiz, for every object, even those without audio.
        // Observable.from is lazy, so this runs only when the merged stream is subscribed below;
        // the quiz loop must come after that subscription or object quizzes would be missed.
        Observable<AudioRequestModel> objectsList = Observable.from(tourItem.getObjects())
            .filter(obj -> {
                if (obj.getQuiz() != null) {
                    quizItems.add(obj.getQuiz());
                }
                return !TextUtils.isEmpty(obj.getAudio());
                }
            )
            .map(obj -> {
                if (TextUtils.isEmpty(obj.getAudio())) {
                    return null;
                }
                AudioRequestModel audioRequestModel;
                // Object requests carry the id computed by TourHelper.getObjectId from the object
                // and the tour's object list, not the object's own id.
                return audioRequestModel = new AudioRequestModel(
                        "object",
                        TourHelper.getObjectId(obj, tourItem.getObjects()),
                        tourItem.getId(),
                        !TextUtils.isEmpty(obj.getAudio()) ? obj.getAudio() : "",
                        false
                );
            });

        Observable<AudioRequestModel> stantionList = Observable.from(tourItem.getStantions())
                .filter(item -> !TextUtils.isEmpty(item.getAbout_audio()))
                .map(item -> {
                    if (TextUtils.isEmpty(item.getAbout_audio())) {
                        return null;
                    }
                    AudioRequestModel audioRequestModel;
                    return audioRequestModel = new AudioRequestModel(
                            "stantion",
                            item.getId(),
                            tourItem.getId(),
                            !TextUtils.isEmpty(item.getAbout_audio()) ? item.getAbout_audio() : "",
                            false
                    );
                });

        Observable<AudioRequestModel> advList = Observable.from(tourItem.getAdv())
                .filter(item -> !TextUtils.isEmpty(item.getAudio()))
                .map(item -> {
                    if (TextUtils.isEmpty(item.getAudio())) {
                        return null;
                    }
                    AudioRequestModel audioRequestModel;
                    return audioRequestModel = new AudioRequestModel(
                            "adv",
                            item.getId(),
                            tourItem.getId(),
                            !TextUtils.isEmpty(item.getAudio()) ? item.getAudio() : "",
                            false
                    );
                });

        Observable<AudioRequestModel> exhibitList = Observable.from(tourItem.getExhibits())
                .filter(item -> !TextUtils.isEmpty(item.getAudio()))
                .map(item -> {
                    if (TextUtils.isEmpty(item.getAudio())) {
                        return null;
                    }
                    AudioRequestModel audioRequestModel;
                    return audioRequestModel = new AudioRequestModel(
                            "exhibit",
                            item.getId(),
                            tourItem.getId(),
                            !TextUtils.isEmpty(item.getAudio()) ? item.getAudio() : "",
                            false
                    );
                });


        // Transition audio is kept apart and appended after the merged requests.
        List<AudioRequestModel> wayAudios = new ArrayList<>();

        for (TransitionItem tourObject : tourItem.getTransitions()) {
            if (tourObject.getQuiz() != null) {
                quizItems.add(tourObject.getQuiz());
            }

            // The index in the type gives each audio of one transition a distinct type while they
            // share the transition's id; for example, three URLs yield way_0, way_1 and way_2.
            // Unlike other sources, these URLs are not checked for emptiness.
            for (int i = 0; i < tourObject.getAudiosUrl().size(); i++) {
                wayAudios.add(new AudioRequestModel(
                        "way_" + i,
                        tourObject.getId(),
                        tourItem.getId(),
                        tourObject.getAudiosUrl().get(i),
                        false
                ));
            }
        }

        // Every merged source comes from a list and is synchronous, so toBlocking waits until all
        // requests are collected, and it is this subscription that runs the object filter filling
        // quizItems.
        LinkedList<AudioRequestModel> allAudioRequest = new LinkedList<>(Observable.merge(
                objectsList,
                stantionList,
                advList,
                exhibitList
                ).toList()
                .toBlocking()
                .first()
        );

        allAudioRequest.addAll(wayAudios);


        // Station media is queued after transition audio. Task, final and intro audio each add a
        // request only when non-empty.
        for (StantionItem stantion : tourItem.getStantions()) {
            if (!TextUtils.isEmpty(stantion.getTask_audio())) {
                allAudioRequest.add(
                        new AudioRequestModel(
                                "stantion_task",
                                stantion.getId(),
                                tourItem.getId(),
                                stantion.getTask_audio(),
                                false
                        )
                );
            }

            if (!TextUtils.isEmpty(stantion.getFinal_audio())) {
                allAudioRequest.add(
                        new AudioRequestModel(
                                "stantion_final",
                                stantion.getId(),
                                tourItem.getId(),
                                stantion.getFinal_audio(),
                                false
                        )
                );
            }

            if (!TextUtils.isEmpty(stantion.getIntro_audio())) {
                allAudioRequest.add(
                        new AudioRequestModel(
                                "stantion_intro",
                                stantion.getId(),
                                tourItem.getId(),
                                stantion.getIntro_audio(),
                                false
                        )
                );
            }

            if (stantion.getVariants() != null) {
                for (QuizVariant variant : stantion.getVariants()) {
                    if (!TextUtils.isEmpty(variant.getAudio())) {
                        allAudioRequest.add(
                                new AudioRequestModel(
                                        "quiz_variant",
                                        variant.getId(),
                                        tourItem.getId(),
                                        variant.getAudio(),
                                        false
                                )
                        );
                    }
                }
            }

            // Station quizzes join the object and transition quizzes, so their audio, clue audio
            // and answers are queued by the loops below.
            quizItems.add(stantion.getQuiz());
        }

        // Answers from every quiz are gathered first and queued after all quiz and clue audio.
        List<QuizAnswer> answers = new ArrayList<>();

        for (QuizItem quiz : quizItems) {
            answers.addAll(quiz.getAnswers());


            if (!TextUtils.isEmpty(quiz.getAudio())) {
                allAudioRequest.add(
                        new AudioRequestModel(
                                "quiz",
                                quiz.getId(),
                                tourItem.getId(),
                                quiz.getAudio(),
                                false
                        )
                );
            }

            if (!TextUtils.isEmpty(quiz.getAnswer_audio())) {
                allAudioRequest.add(
                        new AudioRequestModel(
                                "quiz_clue",
                                quiz.getId(),
                                tourItem.getId(),
                                quiz.getAnswer_audio(),
                                false
                        )
                );
            }

        }

        for (QuizAnswer answer : answers) {
            if (!TextUtils.isEmpty(answer.getAudio())) {
                allAudioRequest.add(
                        new AudioRequestModel(
                                "quiz_answer",
                                answer.getId(),
                                tourItem.getId(),
                                answer.getAudio(),
                                false
                        )
                );
            }
        }

        return allAudioRequest;
    }

    /**
     * Builds one image request per tour, object, transition, station, advertising and exhibit
     * image, plus quiz, answer, clue and variant images. Gallery images are added without an
     * emptiness check, while the single-image fields are added only when non-empty. The last
     * argument is the image's position in its gallery, or 0 for single images.
     */
    private List<ImageRequestModel> getImageList(TourModel tourItem) {
        List<ImageRequestModel> imageList = new ArrayList<>();

        // indexOf returns the first equal element, so equal entries in one gallery get the same
        // position; for example, [a, b, a] gives 0, 1 and 0.
        for (RealmStringWrapper image : tourItem.getImages()) {
            imageList.add(new ImageRequestModel(
                            "tour",
                            tourItem.getId(),
                            tourItem.getId(),
                            image.getValue(),
                            tourItem.getImages().indexOf(image)
                    )
            );
        }


        // Object quizzes add their image, each answer image and the clue image, keyed by quiz or
        // answer id.
        for (NewObjectItem objectItem : tourItem.getObjects()) {
            for (RealmStringWrapper image : objectItem.getImages()) {
                imageList.add(new ImageRequestModel(
                                "object",
                                objectItem.getId(),
                                tourItem.getId(),
                                image.getValue(),
                                objectItem.getImages().indexOf(image)
                        )
                );
            }

            if (objectItem.getQuiz() != null) {
                QuizItem quizItem = objectItem.getQuiz();
                if (!TextUtils.isEmpty(quizItem.getImage())) {
                    imageList.add(new ImageRequestModel(
                                    "quiz",
                                    quizItem.getId(),
                                    tourItem.getId(),
                                    quizItem.getImage(),
                                    0
                            )
                    );
                }
                for (QuizAnswer answer : quizItem.getAnswers()) {
                    if (!TextUtils.isEmpty(answer.getImage())) {
                        imageList.add(new ImageRequestModel(
                                        "quiz_answer",
                                        answer.getId(),
                                        tourItem.getId(),
                                        answer.getImage(),
                                        0
                                )
                        );
                    }

                }
                if (!TextUtils.isEmpty(quizItem.getAnswer_image())) {
                    imageList.add(new ImageRequestModel(
                                    "quiz_clue",
                                    quizItem.getId(),
                                    tourItem.getId(),
                                    quizItem.getAnswer_image(),
                                    0
                            )
                    );
                }
            }
        }


        // Transition galleries use the type way and the transition id, and their quizzes are
        // handled as for objects.
        for (TransitionItem wayObject : tourItem.getTransitions()) {
            for (RealmStringWrapper image : wayObject.getImages()) {
                imageList.add(new ImageRequestModel(
                                "way",
                                wayObject.getId(),
                                tourItem.getId(),
                                image.getValue(),
                                wayObject.getImages().indexOf(image))
                );
            }


            if (wayObject.getQuiz() != null) {
                QuizItem quizItem = wayObject.getQuiz();
                if (!TextUtils.isEmpty(quizItem.getImage())) {
                    imageList.add(new ImageRequestModel(
                            "quiz",
                            quizItem.getId(),
                            tourItem.getId(),
                            quizItem.getImage(),
                            0));
                }

                for (QuizAnswer answer : quizItem.getAnswers()) {
                    if (!TextUtils.isEmpty(answer.getImage())) {
                        imageList.add(new ImageRequestModel(
                                "quiz_answer",
                                answer.getId(),
                                tourItem.getId(),
                                answer.getImage(),
                                0
                        ));
                    }
                }

                if (!TextUtils.isEmpty(quizItem.getAnswer_image())) {
                    imageList.add(new ImageRequestModel(
                            "quiz_clue",
                            quizItem.getId(),
                            tourItem.getId(),
                            quizItem.getAnswer_image(),
                            0));
                }

            }
        }

        // Station gallery images come first, then the about, final, intro and task images when
        // present.
        for (StantionItem stantion : tourItem.getStantions()) {
            for (RealmStringWrapper image : stantion.getImages()) {
                imageList.add(new ImageRequestModel(
                        "stantion",
                        stantion.getId(),
                        tourItem.getId(),
                        image.getValue(),
                        stantion.getImages().indexOf(image)
                ));
            }

            if (!TextUtils.isEmpty(stantion.getAbout_image())) {
                imageList.add(new ImageRequestModel(
                        "stantion_about",
                        stantion.getId(),
                        tourItem.getId(),
                        stantion.getAbout_image(),
                        0
                ));
            }

            if (!TextUtils.isEmpty(stantion.getFinal_image())) {
                imageList.add(new ImageRequestModel(
                        "stantion_final",
                        stantion.getId(),
                        tourItem.getId(),
                        stantion.getFinal_image(),
                        0
                ));
            }

            if (!TextUtils.isEmpty(stantion.getIntro_image())) {
                imageList.add(new ImageRequestModel(
                        "stantion_intro",
                        stantion.getId(),
                        tourItem.getId(),
                        stantion.getIntro_image(),
                        0
                ));
            }

            if (!TextUtils.isEmpty(stantion.getTask_image())) {
                imageList.add(new ImageRequestModel(
                        "stantion_task",
                        stantion.getId(),
                        tourItem.getId(),
                        stantion.getTask_image(),
                        0
                ));
            }

            // The station's quiz image and clue image are keyed by the station id, while its
            // answer and variant images use their own ids.
            if (!TextUtils.isEmpty(stantion.getQuiz().getImage())) {
                imageList.add(new ImageRequestModel(
                        "quiz",
                        stantion.getId(),
                        tourItem.getId(),
                        stantion.getQuiz().getImage(),
                        0
                ));
            }

            for (QuizAnswer answer : stantion.getQuiz().getAnswers()) {
                if (!TextUtils.isEmpty(answer.getImage())) {
                    imageList.add(new ImageRequestModel(
                            "quiz_answer",
                            answer.getId(),
                            tourItem.getId(),
                            answer.getImage(),
                            0
                    ));
                }
            }

            if (stantion.getVariants() != null) {
                for (QuizVariant variant : stantion.getVariants()) {
                    if (!TextUtils.isEmpty(variant.getImage())) {
                        imageList.add(new ImageRequestModel(
                                "quiz_variant",
                                variant.getId(),
                                tourItem.getId(),
                                variant.getImage(),
                                0
                        ));
                    }
                }
            }

            if (!TextUtils.isEmpty(stantion.getQuiz().getAnswer_image())) {
                imageList.add(new ImageRequestModel(
                        "quiz_clue",
                        stantion.getId(),
                        tourItem.getId(),
                        stantion.getQuiz().getAnswer_image(),
                        0
                ));
            }
        }

        // Advertising and exhibit galleries close the list, each entry keeping its gallery
        // position.
        for (Advertising advItem : tourItem.getAdv()) {
            for (RealmStringWrapper image : advItem.getImages()) {
                Log.d(TAG, "****advItem getImageList: " + image.getValue());
                imageList.add(new ImageRequestModel(
                        "advertising",
                        advItem.getId(),
                        tourItem.getId(),
                        image.getValue(),
                        advItem.getImages().indexOf(image)
                ));
            }
        }

        for (Exhibit advItem : tourItem.getExhibits()) {
            for (RealmStringWrapper image : advItem.getImages()) {
                Log.d(TAG, "****advItem getImageList: " + image.getValue());
                imageList.add(new ImageRequestModel(
                        "exhibit",
                        advItem.getId(),
                        tourItem.getId(),
                        image.getValue(),
                        advItem.getImages().indexOf(image)
                ));
            }
        }


        return imageList;
    }


    /**
     * Runs the audio phase for one tour. It builds the requests, gives each one a shared counting
     * listener and submits them to the pool; the image phase starts when the counter reaches zero,
     * or at once when there is no audio.
     */
    private void startDownload(TourModel tourItem) {
        Log.d(TAG, "**startDownload: --> ");
        AppLogger.logAction("QwixiDownloadManager startDownload " + tourItem);
        // getAudioList is called here, on the caller's thread or a pool thread, so all merging and
        // blocking runs before any request is submitted.
        LinkedList<AudioRequestModel> audioUrls = getAudioList(tourItem);

        if (audioUrls == null) {
            Log.d(TAG, "startDownload: audioUrls == null");
            return;
        } else {
            Log.d(TAG, "startDownload: audioUrls.size " + audioUrls.size());
        }

        // One listener instance serves all of this tour's audio requests, so its counter is shared
        // by all of them and belongs to this tour only.
        DownloadListener downloadListener = new DownloadListener() {
            // Images start only after this counter reaches zero. With no audio requests nothing is
            // submitted, so the image phase is started directly below.
            int itemsToDownload = audioUrls.size();

            @Override
            public void onUpdateDownload(long progress, String currentProgress) {
                Log.d(TAG, "***onUpdateDownload: " + progress);
                // currentProgress is a key in currentProgresses while its tour downloads
                // (downloadTour puts it), and progress for a missing entry is ignored. Requests report
                // increments and the outer listener gets the running total: 0 + 4096 + 4096
                // reports 8192.
                Long sizeUpdated = addProgress(currentProgress, progress);
                if (sizeUpdated == null) return;
                if (QwixiDownloadManager.this.downloadListener != null) {
                    QwixiDownloadManager.this.downloadListener.onUpdateDownload(sizeUpdated, currentProgress);
                }
            }

            @Override
            public void onFailedDownload(String currentProgress) {
                Log.d(TAG, "*****onFailedDownload startDownload: " + currentProgress);
                // This runs before shutdown, and the pool is shut down only when the queue is
                // empty, so a next queued tour it starts can still submit its audio and image
                // requests. ExecutorService.shutdown lets tasks already submitted
                // finish, but it rejects any submitted afterwards.
                finishDownloadingTourIfExist(currentProgress);
                if (toutsQueue.isEmpty()) {
                    downloader.shutdown();
                }
                if (QwixiDownloadManager.this.downloadListener != null) {
                    QwixiDownloadManager.this.downloadListener.onFailedDownload(currentProgress);
                }

            }

            @Override
            public synchronized void onFinishDownload(String currentProgress) {
                itemsToDownload--;
                if (itemsToDownload == 0) {
                    startDownloadImages(tourItem);
                }
            }
        };

        // With no audio, the counter would start at zero and never be decremented, so the images
        // are started here instead.
        if (audioUrls.isEmpty()) {
            startDownloadImages(tourItem);
            return;
        }

        // An IOException from setDestination is logged and fails the tour, and no further request
        // is submitted.
        for (AudioRequestModel request : audioUrls) {
            try {
                request.setDestination(context);
                request.setDownloadListener(downloadListener);
            } catch (IOException e) {
                Log.e(TAG, "***startDownload IOException: ", e);
                downloadListener.onFailedDownload(tourItem.getId());
                return;
            }
            // The pool runs requests in parallel and in any order, so the counter, not the
            // submission order, decides when the audio phase is over.
            downloader.submit(request);
        }

    }

    /**
     * Runs the image phase for one tour with a second counting listener. When the last image
     * finishes, the tour is ended and the outer listener is told it finished. With no images, both
     * happen at once.
     */
    private void startDownloadImages(TourModel tourItem) {
        String id = tourItem.getId();
        Log.d(TAG, "***startDownloadImages: --> " + id);
        List<ImageRequestModel> allTourImages = getImageList(tourItem);

        // The tour is ended before the outer listener hears the finish, so the next queued tour
        // may already be running when onFinishDownload is called.
        if (allTourImages.size() == 0) {
            Log.d(TAG, "***startDownloadImages onFinishDownload: allTourImages.size() " + id);
            finishDownloadingTourIfExist(id);
            if (downloadListener != null) {
                downloadListener.onFinishDownload(id);
            }
            return;
        }

        // Counts down the tour's image requests, mirroring the audio listener; progress keeps
        // adding to the same total the audio phase built up.
        DownloadListener downloadListener = new DownloadListener() {
            int itemsToDownload = allTourImages.size();

            @Override
            public void onUpdateDownload(long progress, String currentProgress) {
                Log.d(TAG, "***startDownloadImages: " + progress);
                Long sizeUpdated = addProgress(currentProgress, progress);
                if (sizeUpdated == null) return;
                if (QwixiDownloadManager.this.downloadListener != null) {
                    QwixiDownloadManager.this.downloadListener.onUpdateDownload(sizeUpdated, currentProgress);
                }
            }

            // A failed image ends the tour through the same once-only removal as audio failures,
            // then forwards the failure; the pool is not shut down on this path.
            @Override
            public void onFailedDownload(String currentProgress) {
                Log.d(TAG, "*****onFailedDownload startDownloadImages: ");
                finishDownloadingTourIfExist(currentProgress);
                if (QwixiDownloadManager.this.downloadListener != null) {
                    QwixiDownloadManager.this.downloadListener.onFailedDownload(currentProgress);
                }
            }

            @Override
            public synchronized void onFinishDownload(String currentProgress) {
                itemsToDownload--;
                if (itemsToDownload == 0) {
                    Log.d(TAG, "***startDownloadImages onFinishDownload: --itemsToDownload == 0 " + currentProgress);
                    finishDownloadingTourIfExist(currentProgress);
                    if (QwixiDownloadManager.this.downloadListener != null) {
                        QwixiDownloadManager.this.downloadListener.onFinishDownload(currentProgress);
                    }
                }
            }
        };


        // The first IOException from setDestination fails the tour and stops submitting; requests
        // already submitted keep running, but their progress is dropped by addProgress.
        for (ImageRequestModel request : allTourImages) {
            try {
                request.setDestination(context);
                request.setDownloadListener(downloadListener);
            } catch (IOException e) {
                Log.e(TAG, "***startDownload:  IOException ", e);
                downloadListener.onFailedDownload(id);
                return;
            }
            downloader.submit(request);
        }
    }

    /**
     * Entry point for a full tour download. The id must be non-null, since it keys the progress
     * map and the queue search; a second call for a tour still in progress returns without effect.
     */
    public void downloadTour(TourModel tourItem) {
        Log.d(TAG, "**downLoadTour: ");
        AppLogger.logAction("QwixiDownloadManager downLoadTour " + tourItem);
        // A new pool is created only when none exists or the last one was shut down. With 4 cores
        // it has 8 threads.
        if (downloader == null || downloader.isShutdown()) {
            downloader = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() * 2);
        }
        // The tour is queued and its progress reset to 0, then its download starts at once only
        // when no tour queued earlier is still waiting or downloading.
        synchronized (currentProgresses) {
            // A tour that is already queued or downloading is not queued again.
            if (currentProgresses.containsKey(tourItem.getId())) return;
            currentProgresses.put(tourItem.getId(), 0L);
        }
        // The map entry is put before the tour is queued, so by the time a request starts, its
        // progress and finish calls find the entry.
        toutsQueue.add(tourItem);
        // Size 1 means this is the only tour, so nothing else is downloading. Otherwise the tour
        // waits until finishDownloadingTourIfExist reaches it.
        if (toutsQueue.size() == 1) {
            startDownload(tourItem);
        }
    }

    /**
     * Sends the current total for each tour in progress to the outer listener through
     * onUpdateDownload. A listener set later can use it to learn what is running; tours with no
     * progress yet report 0.
     */
    public void getDownloadingStatuses() {
        for (Map.Entry<String, Long> entry : currentProgresses.entrySet()) {
            if (downloadListener != null) {
                downloadListener.onUpdateDownload(entry.getValue(), entry.getKey());
            }
        }
    }

    /**
     * Replaces the outer listener; null turns off notifications, since every callback checks for
     * it.
     */
    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    /**
     * Downloads the single demo file of a tour, outside the queue and the progress map. The
     * request uses the type object, the id 2 and the demo flag set to true.
     */
    public void startDownloadDemo(TourModel tourItem) {
        AudioRequestModel requestModel = new AudioRequestModel("object", "2", tourItem.getId(), tourItem.getDemo(), true);
        try {
            requestModel.setDestination(context);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Only finish is forwarded to the outer listener, keyed by whatever the request reports;
        // progress and failure are ignored.
        requestModel.setDownloadListener(new DownloadListener() {
            @Override
            public void onUpdateDownload(long progress, String currentProgress) {
            }

            @Override
            public void onFinishDownload(String currentProgress) {
                if (downloadListener != null) {
                    downloadListener.onFinishDownload(currentProgress);
                }
            }

            @Override
            public void onFailedDownload(String currentProgress) {
            }
        });

        // A separate single-thread executor keeps the demo apart from the tour pool. shutdown
        // still lets the submitted request run, then lets the thread end.
        ExecutorService demoDownloader = Executors.newSingleThreadExecutor();
        demoDownloader.submit(requestModel);
        demoDownloader.shutdown();
    }

    /**
     * Callback contract shared by the requests and the outer listener. In this class the string
     * argument is always a tour id, and size is a running total when it reaches the outer
     * listener.
     */
    public interface DownloadListener {
        void onUpdateDownload(long size, String currentProgress);

        void onFailedDownload(String currentProgress);

        void onFinishDownload(String currentProgress);
    }
}
