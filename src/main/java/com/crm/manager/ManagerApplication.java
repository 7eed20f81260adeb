/*
 * Starts the manager service as a Spring Boot application with JMS listeners, scheduled tasks and
 * Feign clients switched on. MyBatis mappers come from com.crm.manager.dao.mapper. Entity and
 * component scanning also cover the shared com.crm.rely.backend packages and the login property
 * package, which supply beans injected here such as RedisService and LoginConfigureProperty.
 */
package com.crm.manager;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.jms.annotation.EnableJms;
import org.springframework.scheduling.annotation.EnableScheduling;

@EnableJms
@SpringBootApplication
@EnableScheduling
@EnableFeignClients
@MapperScan(value = "com.crm.manager.dao.mapper")
@EntityScan(basePackages = {"com.crm.rely.backend.core.pojo.table", "com.crm.rely.backend.model.pojo.table"})
@ComponentScan(basePackages = {"com.crm.manager", "com.crm.rely.backend", "com.crm.login.rely.backend.property"})
public class ManagerApplication {
    public static void main(String[] args) {
        SpringApplication.run(ManagerApplication.class, args);
    }
}
