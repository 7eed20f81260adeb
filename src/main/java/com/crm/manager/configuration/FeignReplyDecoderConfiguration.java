package com.crm.manager.configuration;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.exception.ServiceException;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import feign.Util;
import feign.codec.Decoder;
import feign.optionals.OptionalDecoder;

import java.nio.charset.StandardCharsets;

import org.springframework.beans.factory.ObjectFactory;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.boot.autoconfigure.http.HttpMessageConverters;
import org.springframework.cloud.openfeign.support.HttpMessageConverterCustomizer;
import org.springframework.cloud.openfeign.support.ResponseEntityDecoder;
import org.springframework.cloud.openfeign.support.SpringDecoder;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * The sibling services answer the wrapper {code, msg, data}. A client whose return type is the wrapper gets it
 * as sent; one whose return type is the payload itself (a DTO, a list, a string) gets the wrapper's data, and a
 * code other than 200 is thrown as a ServiceException with the wrapper's msg. A byte[] client gets the body as sent.
 */
@Configuration
public class FeignReplyDecoderConfiguration {

    @Bean
    public Decoder feignDecoder(ObjectFactory<HttpMessageConverters> messageConverters,
                                ObjectProvider<HttpMessageConverterCustomizer> customizers, ObjectMapper objectMapper) {
        Decoder decoder = new OptionalDecoder(new ResponseEntityDecoder(new SpringDecoder(messageConverters, customizers)));
        return (response, type) -> {
            JavaType javaType = objectMapper.constructType(type);
            if (BaseResultDto.class.isAssignableFrom(javaType.getRawClass()) || response.body() == null) {
                return decoder.decode(response, type);
            }
            byte[] body = Util.toByteArray(response.body().asInputStream());
            if (javaType.getRawClass() == byte[].class) {
                return body;
            }
            JsonNode node;
            try {
                node = objectMapper.readTree(body);
            } catch (JsonProcessingException e) {
                if (javaType.getRawClass() == String.class) {
                    return new String(body, StandardCharsets.UTF_8);
                }
                throw e;
            }
            if (node != null && node.isObject() && node.has("code") && node.has("msg")) {
                if (node.get("code").asInt() != 200) {
                    throw FeignReplyDecoderConfiguration.<RuntimeException>sneaky(new ServiceException(node.get("msg").asText()));
                }
                node = node.get("data");
            }
            return node == null || node.isNull() ? null : objectMapper.convertValue(node, javaType);
        };
    }

    /**
     * Throws the checked exception past the decoder's signature; the client methods declare it.
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E sneaky(Throwable e) throws E {
        throw (E) e;
    }
}
