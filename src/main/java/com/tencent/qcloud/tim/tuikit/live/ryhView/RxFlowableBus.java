/*
 * Process-wide event bus built on RxJava PublishProcessors, with two independent channels. The
 * first is one shared processor created lazily: every Consumer passed to subscribe receives every
 * object sent with postComm. The resulting Disposables are grouped under the caller's subscriber
 * key, so unSubscribe or unSubscribeAll can dispose them. The second channel keeps lists of
 * processors per key: register creates a new processor on each call, post delivers to all
 * processors under one key, postAll delivers to every key, and unregister removes one processor. A
 * PublishProcessor drops items sent while it has no subscribers, so subscribing must come before
 * posting.
 */
package com.tencent.qcloud.tim.tuikit.live.ryhView;

import android.util.Log;

import androidx.annotation.NonNull;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RxFlowableBus {
    private static final String TAG = "RxFlowableBus";

    /**
     * Created on the first getInstance call and shared from then on.
     */
    private static RxFlowableBus instance;

    private RxFlowableBus() {
    }

    public static RxFlowableBus getInstance() {
        if(instance == null){
            synchronized (RxFlowableBus.class) {
                if(instance == null) {
                    instance = new RxFlowableBus();
                }
            }
        }
        return instance;
    }

    /**
     * Shared processor behind subscribe and postComm; null until either of them first runs.
     */
    private FlowableProcessor flowable;

    private void initSimpleFlowable(){
        flowable = PublishProcessor.create();
    }

    /**
     * The subscriber key is used only to group disposables. Subscribing twice under the same key
     * adds a second consumer, and both receive each postComm.
     */
    public void subscribe(@NonNull Object subscriber, @NonNull Consumer consumer) {
        if(flowable == null){
            initSimpleFlowable();
        }
        Disposable disposable = flowable.subscribe(consumer);
        if(disposableMapper == null) {
            disposableMapper = new ConcurrentHashMap<>();
        }
        CopyOnWriteArrayList<Disposable> disposables = disposableMapper.get(subscriber);
        if (disposables == null) {
            disposables = new CopyOnWriteArrayList<>();
            disposableMapper.put(subscriber, disposables);
        }
        disposables.add(disposable);
    }

    /**
     * Hands the object to every consumer currently subscribed, on the caller's thread; with no
     * consumers the object is dropped.
     */
    public void postComm(Object object){
        if(flowable == null){
            initSimpleFlowable();
        }
        flowable.onNext(object);
    }

    /**
     * Key to the processors returned by register; created lazily on the first register, and the
     * lists are plain ArrayLists.
     */
    private ConcurrentHashMap<Object, List<FlowableProcessor>> processorMapper = new ConcurrentHashMap<>();
    /**
     * Key to the disposables created by subscribe; CopyOnWriteArrayList lets the unsubscribe loops
     * remove elements while iterating.
     */
    private ConcurrentHashMap<Object, CopyOnWriteArrayList<Disposable>> disposableMapper = new ConcurrentHashMap<>();

    public void unSubscribe(@NonNull Object subscriber) {
        Log.d(TAG, "[unSubscribe:"+subscriber+"]disposableMapper: " + disposableMapper.size());
        List<Disposable> disposables = disposableMapper.get(subscriber);
        if (disposables != null) {
            Log.d(TAG, "[unSubscribe:"+subscriber+"]disposables: " + disposables.size());
            // Iteration walks a snapshot of the CopyOnWriteArrayList, so removing each element
            // inside the loop is allowed and leaves the list empty.
            for (Disposable disposable : disposables) {
                Log.d(TAG,"[unSubscribe:"+subscriber+"]disposable: " + disposable);
                if (disposable != null) {
                    disposable.dispose();
                }
                Log.d(TAG,"[unSubscribe:"+subscriber+"]disposable: " + disposable.isDisposed());
                disposables.remove(disposable);
            }
        }
        // The subscriber's list is emptied and removed from disposableMapper; processorMapper
        // is also cleared for this key.
        if (isEmpty(disposables)) {
            disposableMapper.remove(subscriber);
            processorMapper.remove(subscriber);
        }
    }

    /**
     * Disposes every subscribe consumer and clears the disposable map; processorMapper is left
     * untouched, so processors from register keep receiving post.
     */
    public void unSubscribeAll() {
        if (disposableMapper != null) {
            Collection<CopyOnWriteArrayList<Disposable>> disposableValues = disposableMapper.values();
            for (List<Disposable> disposables : disposableValues) {
                if (disposables != null && disposables.size() > 0) {
                    for (Disposable disposable : disposables) {
                        if (disposable != null) {
                            disposable.dispose();
                        }
                        disposables.remove(disposable);
                    }
                }
            }
            disposableMapper.clear();
        }
    }

    /**
     * Each call returns a new processor appended to the key's list. The caller must subscribe to
     * it before posting, and a key registered twice gets every post twice.
     */
    public <T> Flowable<T> register(@NonNull Object subscriber) {
        List<FlowableProcessor> processors = processorMapper.get(subscriber);

        if (processors == null) {
            processors = new ArrayList<>();
            processorMapper.put(subscriber, processors);
        }
        FlowableProcessor<T> processor = PublishProcessor.create();
        processors.add(processor);
        return processor;
    }

    /**
     * Matches by equals against the registered processors; removing the last one drops the key.
     */
    public void unregister(@NonNull Object subscriber, @NonNull Flowable flowable) {
        List<FlowableProcessor> processors = processorMapper.get(subscriber);
        if (processors != null) {
            if (flowable != null) {
                if (processors.contains(flowable)) {
                    processors.remove(flowable);
                }
            }
            if (isEmpty(processors)) {
                processorMapper.remove(subscriber);
            }
        }
    }

    public void postAll(@NonNull Object content) {
        if (processorMapper != null) {
            Set<Object> subIds = processorMapper.keySet();
            // Iterates the live key set of the ConcurrentHashMap, which tolerates keys being added
            // or removed meanwhile.
            for (Object subId : subIds) {
                post(subId, content);
            }
        }
    }

    /**
     * Uses the content's fully qualified class name as the key. For example, post("hi") reaches
     * only processors registered under the key "java.lang.String".
     */
    public void post(@NonNull Object content) {
        post(content.getClass().getName(), content);
    }

    /**
     * Does nothing when the key is unknown or has no processors.
     */
    public void post(@NonNull Object subscriber, @NonNull Object content) {
        List<FlowableProcessor> processors = processorMapper.get(subscriber);
        if (!isEmpty(processors)) {
            for (FlowableProcessor processor : processors) {
                processor.onNext(content);
            }
        }
    }

    /**
     * Treats null the same as an empty collection.
     */
    private boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

}
