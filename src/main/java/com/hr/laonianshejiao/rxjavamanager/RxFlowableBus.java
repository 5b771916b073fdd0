/*
 * Provides a process-wide event bus with two independent channels. The first is one shared
 * PublishProcessor created lazily: subscribe attaches consumers to it and files their Disposables
 * under a tag, postComm feeds every such consumer, and unSubscribe or unSubscribeAll dispose them.
 * The second is per tag: register creates a fresh PublishProcessor for a tag and returns it as a
 * Flowable, post delivers an event to every processor under that tag, and unregister removes one.
 * PublishProcessor keeps no history, so an event posted before a subscriber attaches is not
 * replayed to it.
 */
package com.hr.laonianshejiao.rxjavamanager;

import android.util.Log;

import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;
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
    private final static String TAG = RxFlowableBus.class.getSimpleName();

    /**
     * Created once by getInstance with double-checked locking; the outer check skips the lock
     * after the first call.
     */
    private static RxFlowableBus instance;

    @SuppressWarnings("rawtypes")
    private FlowableProcessor flowable;

    /**
     * Maps each tag to the processors made by register; a tag can hold several, and post fans an
     * event out to all of them.
     */
    private ConcurrentHashMap<Object, List<FlowableProcessor>> processorMapper = new ConcurrentHashMap<>();

    /**
     * Maps each tag to the Disposables of consumers attached through subscribe, so they can be
     * disposed together.
     */
    private ConcurrentHashMap<Object, CopyOnWriteArrayList<io.reactivex.disposables.Disposable>> disposableMapper = new ConcurrentHashMap<>();

    private RxFlowableBus() {
    }

    public static RxFlowableBus getInstance() {
        if (null == instance) {
            synchronized (RxFlowableBus.class) {
                if (null == instance) {
                    instance = new RxFlowableBus();
                }
            }
        }
        return instance;
    }

    @SuppressWarnings("rawtypes")
    private void initSimpleFlowable() {
        flowable = PublishProcessor.create();
    }

    /**
     * Every consumer, whatever its tag, is attached to the same shared processor, so the tag only
     * groups subscriptions for later disposal and doesn't filter events.
     */
    @SuppressWarnings("unchecked")
    public void subscribe(@NonNull Object tag, @NonNull Consumer consumer) {
        if (null == flowable) {
            initSimpleFlowable();
        }
        io.reactivex.disposables.Disposable disposable =
            flowable.subscribe(consumer);
        if (disposableMapper == null) {
            disposableMapper = new ConcurrentHashMap<>();
        }
        CopyOnWriteArrayList<io.reactivex.disposables.Disposable> disposables =
            disposableMapper.get(tag);

        if (disposables == null) {
            disposables = new CopyOnWriteArrayList<>();
            disposableMapper.put(tag, disposables);
        }
        // Repeated calls with the same tag add to its list rather than replacing earlier
        // subscriptions.
        disposables.add(disposable);
    }

    /**
     * Reaches only consumers added through subscribe, not the processors made by register.
     */
    @SuppressWarnings("unchecked")
    public void postComm(Object mc) {
        if (null == flowable) {
            initSimpleFlowable();
        }
        flowable.onNext(mc);
    }

    public void unSubscribe(@NonNull Object tag) {
        Log.d(TAG, "[unSubscribe:" + tag + "]disposableMapper: "
            + disposableMapper.size());
        List<Disposable> disposables = disposableMapper.get(tag);
        if (disposables != null) {
            Log.d(TAG, "[unSubscribe:" + tag + "]disposables: "
                + disposables.size());
            for (Disposable disposable : disposables) {
                Log.d(TAG, "[unSubscribe:" + tag + "]disposable: "
                    + disposable);
                if (disposable != null) {
                    disposable.dispose();
                }
                Log.d(TAG,
                    "[unSubscribe:" + tag + "]disposable: "
                        + disposable.isDisposed());
                // Removing while looping works because CopyOnWriteArrayList iterates over a
                // snapshot.
                disposables.remove(disposable);
            }
        }
        // When the tag has no subscriptions left, or never had any, its entries in both maps are
        // dropped, so processors registered under the same tag stop receiving post calls for it.
        if (isEmpty(disposables)) {
            disposableMapper.remove(tag);
            processorMapper.remove(tag);
        }
    }

    public void unSubscribeAll() {
        if (disposableMapper == null) {
            return;
        }
        Collection<CopyOnWriteArrayList<io.reactivex.disposables.Disposable>> disposablesAll =
            disposableMapper.values();
        for (List<Disposable> disposables : disposablesAll) {
            if (disposables != null && disposables.size() > 0) {
                for (Disposable disposable : disposables) {
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    disposables.remove(disposable);
                }
            }
        }
        // Only subscriptions are cleared; processors made by register stay in processorMapper.
        disposableMapper.clear();
    }

    /**
     * 为 tag 注册一个新的 Flowable
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public <T> Flowable<T> register(@NonNull Object tag) {
        List<FlowableProcessor> rxFlowableProcessorList = processorMapper
            .get(tag);
        if (null == rxFlowableProcessorList) {
            rxFlowableProcessorList = new ArrayList<FlowableProcessor>();
            processorMapper.put(tag, rxFlowableProcessorList);
        }
        // Each call makes a new processor, so registering a tag twice yields two Flowables that
        // both receive every post for that tag.
        FlowableProcessor<T> processor = PublishProcessor.create();
        rxFlowableProcessorList.add(processor);
        return processor;
    }

    /**
     * 解除注册
     */

    public void unregister(@NonNull Object tag, @NonNull Flowable flowable) {
        List<FlowableProcessor> flowables = processorMapper.get(tag);

        if (null != flowables) {
            // Matching is by equals against the Flowable returned from register; the tag's entry
            // is dropped once its list is empty.
            if (null != flowable && flowables.contains(flowable)) {
                flowables.remove(flowable);
            }

            if (isEmpty(flowables)) {
                processorMapper.remove(tag);

            }
        }
    }

    /**
     * 向所有 tag 分发事件
     */
    public void postAll(@NonNull Object event) {
        if (processorMapper == null) {
            return;
        }
        Set<Object> keys = processorMapper.keySet();
        // Calls post once per registered tag, so a listener registered under several tags gets the
        // event once for each.
        for (Object key : keys) {
            post(key, event);
        }
    }


    /**
     * Uses the event's fully qualified class name as the tag, so only processors registered under
     * that exact string receive it.
     */
    public void post(@NonNull Object event) {
        post(event.getClass().getName(), event);
    }

    public void post(@NonNull Object tag, @NonNull Object event) {
        List<FlowableProcessor> processList = processorMapper.get(tag);
        // A tag with no registered processors drops the event without error.
        if (!isEmpty(processList)) {
            for (FlowableProcessor p : processList) {
                p.onNext(event);
            }
        }
    }

    /**
     * 判断是否为null或空
     */
    private boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }
}
