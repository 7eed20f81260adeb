package com.crm.rely.backend.service;

import com.alibaba.fastjson.JSON;

import org.apache.activemq.ScheduledMessage;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jms.core.JmsTemplate;
import org.springframework.stereotype.Service;

/**
 * Sends a message to an ActiveMQ queue: strings as they are, anything else as JSON.
 */
@Service
public class MqSendService {
    @Autowired
    private JmsTemplate jmsTemplate;

    public void send(String queue, Object body) {
        jmsTemplate.convertAndSend(queue, text(body));
    }

    /**
     * @param delay milliseconds the broker holds the message before delivery
     */
    public void send(String queue, Object body, Long delay) {
        jmsTemplate.convertAndSend(queue, text(body), message -> {
            message.setLongProperty(ScheduledMessage.AMQ_SCHEDULED_DELAY, delay);
            return message;
        });
    }

    private String text(Object body) {
        return body instanceof String ? (String) body : JSON.toJSONString(body);
    }
}
