/*
 * Supplies a Guava listening executor as a Spring bean. It also holds a static one-permit
 * semaphore that callers share to let one thread at a time through a section.
 */
package com.crm.manager.configuration;

import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.Semaphore;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.springframework.context.annotation.Bean;
import org.springframework.stereotype.Component;

@Component
public class ThreadPoolConfig {

    /**
     * Static and shared across the JVM; with a single permit, at most one thread holds it between
     * acquire and release.
     */
    public static final Semaphore LOGIN_VALID_SEMAPHORE = new Semaphore(1);

    @Bean
    public ListeningExecutorService listeningExecutorService(){
        // The deque has no capacity bound, so work queues behind the four core threads and the
        // pool never grows toward eight.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(4,8,0,
                TimeUnit.SECONDS,new LinkedBlockingDeque<>());
        return MoreExecutors.listeningDecorator(threadPoolExecutor);
    }
}
