/*
 * Declares the statistics TaskExecutor bean: a bounded thread pool whose threads are named
 * statistics-1, statistics-2 and so on.
 */
package com.crm.manager.configuration;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.task.TaskExecutor;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;

/**
 * The pool the statistics queries and cache rebuilds run on.
 */
@Configuration
public class StatisticsExecutorConfig {
    @Bean
    public TaskExecutor statisticsExecutor() {
        ThreadPoolTaskExecutor executor = new ThreadPoolTaskExecutor();
        executor.setCorePoolSize(8);
        executor.setMaxPoolSize(16);
        // The pool grows past 8 threads only once 1000 tasks are queued. From there, new tasks add
        // threads up to 16; the task after that is rejected.
        executor.setQueueCapacity(1000);
        executor.setThreadNamePrefix("statistics-");
        return executor;
    }
}
