$(function () {
    $('#send').on('submit', function (event) {
        event.preventDefault();
        $.post('/action', {message: $('#message').val()})
            .done(function (text) { $('#status').text(text); })
            .fail(function (xhr) { $('#status').text(xhr.responseText || 'failed'); });
    });
});
