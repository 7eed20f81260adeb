package com.crm.rely.backend.service;

import com.crm.rely.backend.core.entity.system.email.SysEmailSendEntity;
import com.crm.rely.backend.exception.ServiceException;
import com.google.common.base.Strings;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Mails go to the email service through the EMAIL.NEW queue; codes sent by mail are kept in Redis for 5 minutes.
 */
@Service
public class EmailService {
    private static final String CODE_KEY = "EMAIL_CODE_";
    private static final long CODE_MILLIS = 5 * 60 * 1000L;

    @Autowired
    private MqSendService mqSendService;
    @Autowired
    private RedisService redisService;

    public void sendEmail(SysEmailSendEntity entity) {
        mqSendService.send("EMAIL.NEW", entity);
    }

    /**
     * Keeps code for the mail's receiver, then sends the mail.
     */
    public void sendCode(SysEmailSendEntity entity, String code) {
        redisService.save(CODE_KEY + entity.getUsers(), code, CODE_MILLIS);
        sendEmail(entity);
    }

    /**
     * Passes when code is the one last sent to email and still fresh; a code serves once.
     */
    public void validateCode(String email, String code) throws ServiceException {
        String key = CODE_KEY + email;
        if (Strings.isNullOrEmpty(code) || !code.equals(redisService.getString(key))) {
            throw ServiceException.exception("email_code_error");
        }
        redisService.remove(key);
    }
}
